/*
 * Retrofit declarations for the password reset flow; each call posts form-encoded fields and emits
 * a BaseResponse carrying a String.
 */
package com.brisaria.sharecable.data.api;

import com.brisaria.sharecable.common.bean.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ForgotPasswordApi {

    @FormUrlEncoded
    @POST("/share-app/v1/agent/sendCodeForForgotPwd")
    Observable<BaseResponse<String>> sendForgotPasswordCode(@Field("mobile")String mobile);

    /**
     * The phone, the SMS code and the password travel together in one request.
     */
    @FormUrlEncoded
    @POST("/share-app/v1/agent/forgetPassword")
    Observable<BaseResponse<String>> forgetPassword(@Field("mobile")String mobile, @Field("inputCode")String inputCode, @Field("pwd")String pwd);
}
