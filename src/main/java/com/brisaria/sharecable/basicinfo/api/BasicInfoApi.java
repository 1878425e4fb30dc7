/*
 * Declares one Retrofit endpoint, a form-encoded POST whose single isept field goes out as a form
 * key and whose answer is a BaseResponse wrapping BasicInfo.
 */
package com.brisaria.sharecable.basicinfo.api;

import com.brisaria.sharecable.common.bean.BaseResponse;
import com.brisaria.sharecable.main.model.bean.BasicInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BasicInfoApi {

    @FormUrlEncoded
    @POST("/share-app/v1/agent/queryOneBasicData")
    Observable<BaseResponse<BasicInfo>> queryOneBasicData(@Field("isept") String isept);
}
