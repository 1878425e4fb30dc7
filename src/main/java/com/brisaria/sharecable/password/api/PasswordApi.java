package com.brisaria.sharecable.password.api;

import com.brisaria.sharecable.common.bean.BaseResponse;

import d.a.g_2;

import j.w.b_2;
import j.w.d_2;
import j.w.m;

/**
 * Every method returns BaseResponse<String>. PasswordRepository narrows each one to a plain String
 * for its callers.
 */
public interface PasswordApi {

    /**
     * isept is the only key, and PasswordRepository always passes "1".
     */
    @d_2
    @m("/share-app/v1/agent/sendCodeModifyPwd")
    g_2<BaseResponse<String>> sendPwdCode(@b_2("isept") String isept);

    @d_2
    @m("/share-app/v1/agent/modifyPwd")
    g_2<BaseResponse<String>> modifyPassword(@b_2("inputCode") String inputCode,
                                             @b_2("newPwd") String newPwd);

    @d_2
    @m("/share-app/v1/agent/sendCodeModifyBasicData")
    g_2<BaseResponse<String>> sendBasicDataCode(@b_2("mobile") String mobile);

    @d_2
    @m("/share-app/v1/agent/modifyBasicData")
    g_2<BaseResponse<String>> modifyBasicData(@b_2("inputCode") String inputCode,
                                              @b_2("mobile") String mobile);

    @d_2
    @m("/share-app/v1/agent/modifyHeadImg")
    g_2<BaseResponse<String>> modifyHeadImg(@b_2("headImg") String headImg);
}
