package com.brisaria.sharecable.api;

import com.brisaria.sharecable.common.bean.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 账户api
 */
public interface AccountApi {
    /**
     * 修改账户信息
     */
    @FormUrlEncoded
    @POST("/share-app/v1/agent/modifyAccount")
    Observable<BaseResponse<String>> modifyAccount(@Field("account") String accountNo,@Field("aipayRealName") String accountName);

}
