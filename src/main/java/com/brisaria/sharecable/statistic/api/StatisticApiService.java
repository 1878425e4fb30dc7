package com.brisaria.sharecable.statistic.api;

import com.brisaria.sharecable.common.bean.BaseResponse;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.statistic.model.bean.MchDayData;
import com.brisaria.sharecable.statistic.model.bean.StaEquipment;
import com.brisaria.sharecable.statistic.model.bean.StaMchData;
import com.brisaria.sharecable.statistic.model.bean.StaMchTotal;
import com.brisaria.sharecable.statistic.model.bean.StaMerchant;
import com.brisaria.sharecable.statistic.model.bean.StaShare;

import d.a.g_2;

import j.w.b_2;
import j.w.d_2;
import j.w.m;

import java.util.List;

/*
* 统计接口API
* */
public interface StatisticApiService {
    /*
    * 查询下级商户列表
    * */
    @m("/share-app/v1/merchant/mchStatistics")
    @d_2
    g_2<BaseResponse<ListData<StaMerchant>>> queryMerchantStatistics(@b_2("pageNo") int pageNo,
                                                                             @b_2("pageSize") int pageSize,
                                                                             @b_2("mchName") String mchName);

    /*
    * 代理商查询所有商户数量
    * */
    @m("/share-app/v1/merchant/mchDeviceStatistics")
    @d_2
    g_2<BaseResponse<StaMchData>> queryMerchantDeviceStatistics(@b_2("isept") String isept);

    /*
     * 查询商户月度合计
     * */
    @m("/share-app/v1/merchant/totalMonthData")
    @d_2
    g_2<BaseResponse<StaMchTotal>> queryMerchantMonthTotal(@b_2("date") String month,
                                                                 @b_2("mchId") String mchId);

    /*
     * 代理商统计
     * */
    @m("/share-app/v1/agent/statisticsShare")
    @d_2
    g_2<BaseResponse<StaShare>> queryAgentShare(@b_2("isept") String isept);

    /*
    * 代理商每日分成统计
    * */
    @m("/share-app/v1/agent/statisticsDayShare")
    @d_2
    g_2<BaseResponse<List<MchDayData>>> queryAgentDayShare(@b_2("beginDate") String beginDate,
                                                                        @b_2("endDate") String endDate);

    /*
    * 设备数量统计
    * */
    @m("/share-app/v1/device/statisticDevice")
    @d_2
    g_2<BaseResponse<List<StaEquipment>>> queryDeviceStatistics(@b_2("isept") String isept);

    /*
    * 查询指定商户分成统计
    * */
    @m("/share-app/v1/merchant/mchDayShare")
    @d_2
    g_2<BaseResponse<List<MchDayData>>> queryMerchantDayShare(@b_2("date") String date,
                                                             @b_2("mchId") String mchId);
}
