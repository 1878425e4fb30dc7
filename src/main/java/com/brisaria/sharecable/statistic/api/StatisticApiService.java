package com.brisaria.sharecable.statistic.api;

import com.brisaria.sharecable.common.bean.BaseResponse;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.statistic.model.bean.MchDayData;
import com.brisaria.sharecable.statistic.model.bean.StaEquipment;
import com.brisaria.sharecable.statistic.model.bean.StaMchData;
import com.brisaria.sharecable.statistic.model.bean.StaMchTotal;
import com.brisaria.sharecable.statistic.model.bean.StaMerchant;
import com.brisaria.sharecable.statistic.model.bean.StaShare;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

/*
* 统计接口API
* */
public interface StatisticApiService {
    /*
    * 查询下级商户列表
    * */
    @POST("/share-app/v1/merchant/mchStatistics")
    @FormUrlEncoded
    Observable<BaseResponse<ListData<StaMerchant>>> queryMerchantStatistics(@Field("pageNo") int pageNo,
                                                                             @Field("pageSize") int pageSize,
                                                                             @Field("mchName") String mchName);

    /*
    * 代理商查询所有商户数量
    * */
    @POST("/share-app/v1/merchant/mchDeviceStatistics")
    @FormUrlEncoded
    Observable<BaseResponse<StaMchData>> queryMerchantDeviceStatistics(@Field("isept") String isept);

    /*
     * 查询商户月度合计
     * */
    @POST("/share-app/v1/merchant/totalMonthData")
    @FormUrlEncoded
    Observable<BaseResponse<StaMchTotal>> queryMerchantMonthTotal(@Field("date") String month,
                                                                 @Field("mchId") String mchId);

    /*
     * 代理商统计
     * */
    @POST("/share-app/v1/agent/statisticsShare")
    @FormUrlEncoded
    Observable<BaseResponse<StaShare>> queryAgentShare(@Field("isept") String isept);

    /*
    * 代理商每日分成统计
    * */
    @POST("/share-app/v1/agent/statisticsDayShare")
    @FormUrlEncoded
    Observable<BaseResponse<List<MchDayData>>> queryAgentDayShare(@Field("beginDate") String beginDate,
                                                                        @Field("endDate") String endDate);

    /*
    * 设备数量统计
    * */
    @POST("/share-app/v1/device/statisticDevice")
    @FormUrlEncoded
    Observable<BaseResponse<List<StaEquipment>>> queryDeviceStatistics(@Field("isept") String isept);

    /*
    * 查询指定商户分成统计
    * */
    @POST("/share-app/v1/merchant/mchDayShare")
    @FormUrlEncoded
    Observable<BaseResponse<List<MchDayData>>> queryMerchantDayShare(@Field("date") String date,
                                                             @Field("mchId") String mchId);
}
