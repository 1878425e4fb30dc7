package com.brisaria.sharecable.home.api;

import com.brisaria.sharecable.common.bean.BaseResponse;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Merchant;

import d.a.g_2;

import j.w.b_2;
import j.w.d_2;
import j.w.m;

/**
 * All paths sit under /share-app/v1 and are sent exactly as written, including the capital U in
 * UnTransferDevice. Several Java parameter names differ from the keys sent: qrcode goes as
 * deviceStr, status as bindStatus, and sn as deviceSn. Renaming a parameter changes nothing on the
 * wire, but editing a quoted key does. Unbinding and allocation send the same pair, deviceStr and
 * an int subAgentId, while binding to a merchant sends mchId as a String. Every result is wrapped
 * in BaseResponse, which HomeRepository unwraps.
 */
public interface HomeApiService {
    /*
    * 查询商户的设备列表
    * */
    @m("/share-app/v1/device/queryListMchDevice")
    @d_2
    g_2<BaseResponse<ListData<Equipment>>> queryMerchantDevices(@b_2("pageNo") int pageNo,
                                                                        @b_2("pageSize") int pageSize,
                                                                        @b_2("mchId") String mchId,
                                                                        @b_2("modelNo") String modelNo,
                                                                        @b_2("deviceSn") String deviceSn);

    /*
    * 设备解绑
    * */
    @m("/share-app/v1/device/UnTransferDevice")
    @d_2
    g_2<BaseResponse<String>> unTransferDevice(@b_2("deviceStr") String qrcode,
                                                              @b_2("subAgentId") int subAgentId);
    /*
    * 设备划分
    * */
    @m("/share-app/v1/device/allocationDevice")
    @d_2
    g_2<BaseResponse<String>> allocateDevice(@b_2("deviceStr") String qrcode,
                                                            @b_2("subAgentId") int subAgentId);
    /*
     * 查询当前代理商设备列表
     * */
    @m("/share-app/v1/device/queryListDevice")
    @d_2
    g_2<BaseResponse<ListData<Equipment>>> queryDevices(@b_2("pageNo") int pageNo,
                                                                @b_2("pageSize") int pageSize,
                                                                @b_2("bindStatus") String status,
                                                                @b_2("modelNo") String modelNo,
                                                                @b_2("deviceSn") String deviceSn);


    /*
     * 查询回收设备列表
     * */
    @m("/share-app/v1/device/queryListRecoveryDevice")
    @d_2
    g_2<BaseResponse<ListData<Equipment>>> queryRecoveryDevices(@b_2("pageNo") int pageNo,
                                                                       @b_2("pageSize") int pageSize,
                                                                       @b_2("subAgentId") int subAgentId,
                                                                       @b_2("modelNo") String modelNo,
                                                                       @b_2("deviceSn") String sn);


    /*
     * 代理商下属商户列表
     * */
    @m("/share-app/v1/merchant/queryListDirMch")
    @d_2
    g_2<BaseResponse<ListData<Merchant>>> queryDirectMerchants(@b_2("pageNo") int pageNo,
                                                                     @b_2("pageSize") int pageSize);


    /*
     * 设备绑定商户
     * */
    @m("/share-app/v1/device/transferDevice")
    @d_2
    g_2<BaseResponse<String>> transferDevice(@b_2("deviceStr") String qrcode,
                                                       @b_2("mchId") String mchId);
}
