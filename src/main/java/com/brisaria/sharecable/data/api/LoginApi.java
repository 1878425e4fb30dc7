package com.brisaria.sharecable.data.api;

import com.brisaria.sharecable.common.bean.BaseResponse;

import d.a.g_2;

import j.w.b_2;
import j.w.d_2;
import j.w.m;

public interface LoginApi {

    @d_2
    @m("/share-app/v1/agent/getTelCode")
    g_2<BaseResponse<String>> requestTelCode(@b_2("telephone")String tel);


    /**
     * The annotation strings name the fields that are sent. The Java parameter names differ from
     * them, so match arguments by position.
     */
    @d_2
    @m("/share-app/v1/agent/login")
    g_2<BaseResponse<String>> login(
            @b_2("account")String agentId,
            @b_2("password")String tel,
            @b_2("tel")String telCode,
            @b_2("inputCode")String deviceId,
            @b_2("loginType")String userPass,
            @b_2("mobileSerialNum")String deviceCode);
}
