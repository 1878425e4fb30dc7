package com.brisaria.sharecable.basicinfo.api;

import com.brisaria.sharecable.common.bean.BaseResponse;
import com.brisaria.sharecable.main.model.bean.BasicInfo;

import d.a.g_2;

import j.w.b_2;
import j.w.d_2;
import j.w.m;

/**
 * The only caller shown, BasicInfoRepository, always passes "1" as isept.
 */
public interface BasicInfoApi {

    @d_2
    @m("/share-app/v1/agent/queryOneBasicData")
    g_2<BaseResponse<BasicInfo>> queryOneBasicData(@b_2("isept") String isept);
}
