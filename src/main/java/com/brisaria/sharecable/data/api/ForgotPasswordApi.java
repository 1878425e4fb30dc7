package com.brisaria.sharecable.data.api;

import com.brisaria.sharecable.common.bean.BaseResponse;

import d.a.g_2;

import j.w.b_2;
import j.w.d_2;
import j.w.m;

/**
 * Both calls return the BaseResponse wrapper; the repository unwraps it with ResponseMapper.
 */
public interface ForgotPasswordApi {

    @d_2
    @m("/share-app/v1/agent/sendCodeForForgotPwd")
    g_2<BaseResponse<String>> sendForgotPasswordCode(@b_2("mobile")String mobile);

    @d_2
    @m("/share-app/v1/agent/forgetPassword")
    g_2<BaseResponse<String>> forgetPassword(@b_2("mobile")String mobile, @b_2("inputCode")String inputCode, @b_2("pwd")String pwd);
}
