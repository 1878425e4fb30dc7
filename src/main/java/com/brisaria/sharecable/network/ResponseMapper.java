/*
 * Unwraps a BaseResponse into its data, turning the timeout status into LoginExpiredException and
 * the error status into an ApiException that carries respCode and respDesc.
 */
package com.brisaria.sharecable.network;

import com.brisaria.sharecable.common.bean.BaseResponse;

import io.reactivex.functions.Function;

public class ResponseMapper<D> implements Function<BaseResponse<D>, D> {
    @Override
    public D apply(BaseResponse<D> dBaseResponse) throws Exception {
        if (dBaseResponse.isSuccess() == BaseResponse.TimeOut) {
            throw new LoginExpiredException(dBaseResponse.getRespDesc());
        } else if (dBaseResponse.isSuccess() == BaseResponse.Error) {
            throw new ApiException(dBaseResponse.getRespCode(), dBaseResponse.getRespDesc());
        }
        if(dBaseResponse.getData() == null){
            // RxJava 2 rejects null from map, so missing data is replaced by the string "Success"
            // to give callers a value.
            dBaseResponse.setData((D) "Success");
        }
        return dBaseResponse.getData();
    }
}
