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
     * The annotation strings name the fields that are sent. The Java parameter names differ from
     * them, so match arguments by position.
     */
    @FormUrlEncoded
    @POST("/share-app/v1/agent/login")
    Observable<BaseResponse<String>> login(
            @Field("account")String agentId,
            @Field("password")String tel,
            @Field("tel")String telCode,
            @Field("inputCode")String deviceId,
            @Field("loginType")String userPass,
            @Field("mobileSerialNum")String deviceCode);
}
