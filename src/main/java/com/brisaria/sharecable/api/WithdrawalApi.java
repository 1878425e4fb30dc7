package com.brisaria.sharecable.api;

import com.brisaria.sharecable.common.bean.BaseResponse;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.ExtractRecord;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 提现Api
 */
public interface WithdrawalApi {

    /**
     * 查询提现记录
     */
    @FormUrlEncoded
    @POST("/share-app/v1/withdrawals/queryList")
    Observable<BaseResponse<ListData<ExtractRecord>>> queryWithdrawalList(@Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize);

    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("/share-app/v1/withdrawals/share")
    Observable<BaseResponse<String>> withdraw(@Field("withdrawAmount") String amount);

    /**
     * 查询提现统计
     */
    @FormUrlEncoded
    @POST("/share-app/v1/withdrawals/queryStat")
    Observable<BaseResponse<ExtractRecord>> queryWithdrawalStat(@Field("isept") String flag);
}
