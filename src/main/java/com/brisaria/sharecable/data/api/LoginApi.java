/*
 * Retrofit declarations for login: one call requests an SMS code for a phone number, the other
 * posts the login form.
 */
package com.brisaria.sharecable.data.api;

import com.brisaria.sharecable.common.bean.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    @FormUrlEncoded
    @POST("/share-app/v1/agent/getTelCode")
    Observable<BaseResponse<String>> requestTelCode(@Field("telephone")String tel);


    /**
     * Every field is posted on each call, so callers pass all six values, with loginType sent
     * alongside the account and phone values.
     */
    @FormUrlEncoded
    @POST("/share-app/v1/agent/login")
    Observable<BaseResponse<String>> login(
            @Field("account")String account,
            @Field("password")String password,
            @Field("tel")String tel,
            @Field("inputCode")String inputCode,
            @Field("loginType")String loginType,
            @Field("mobileSerialNum")String mobileSerialNum);
}
