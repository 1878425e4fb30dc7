/*
 * Declares five form-encoded POST endpoints, each answering with a BaseResponse that wraps a
 * String. Every @Field name becomes a form key in the request body.
 */
package com.brisaria.sharecable.password.api;

import com.brisaria.sharecable.common.bean.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PasswordApi {

    /**
     * The paths start with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path the base URL carries.
     */
    @FormUrlEncoded
    @POST("/share-app/v1/agent/sendCodeModifyPwd")
    Observable<BaseResponse<String>> sendPwdCode(@Field("isept") String isept);

    @FormUrlEncoded
    @POST("/share-app/v1/agent/modifyPwd")
    Observable<BaseResponse<String>> modifyPassword(@Field("inputCode") String inputCode,
                                             @Field("newPwd") String newPwd);

    @FormUrlEncoded
    @POST("/share-app/v1/agent/sendCodeModifyBasicData")
    Observable<BaseResponse<String>> sendBasicDataCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("/share-app/v1/agent/modifyBasicData")
    Observable<BaseResponse<String>> modifyBasicData(@Field("inputCode") String inputCode,
                                              @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("/share-app/v1/agent/modifyHeadImg")
    Observable<BaseResponse<String>> modifyHeadImg(@Field("headImg") String headImg);
}
