package com.brisaria.sharecable.api;

import com.brisaria.sharecable.common.bean.BaseResponse;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Earning;
import com.brisaria.sharecable.home.model.bean.EarningTotal;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

/**
 * 收益API接口
 */
public interface EarningApi {

    /**
     * 查询收益统计数据
     */
    @FormUrlEncoded
    @POST("/share-app/v1/shareRecord/queryStatShareRecordOfApp")
    Observable<BaseResponse<EarningTotal>> queryEarningTotal(@FieldMap Map<String, Object> params);

    /**
     * 查询收益列表
     */
    @FormUrlEncoded
    @POST("/share-app/v1/shareRecord/queryListShareRecordOfApp")
    Observable<BaseResponse<ListData<Earning>>> queryEarningList(@FieldMap Map<String, Object> params);

}
