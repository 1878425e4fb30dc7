package com.brisaria.sharecable.api;

import com.brisaria.sharecable.common.bean.BaseResponse;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.home.model.bean.Order;
import com.brisaria.sharecable.home.model.bean.OrderTotal;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

/**
 * 订单接口
 */
public interface OrderApi {
    /**
     * 根据订单id查询订单信息
     */
    @FormUrlEncoded
    @POST("/share-app/v1/tradeOrder/queryTradeOrderInfo")
    Observable<BaseResponse<Order>> queryOrder(@Field("orderId") String orderId);

    /**
     * 查询订单金额总和
     */
    @FormUrlEncoded
    @POST("/share-app/v1/tradeOrder/queryTradeOrderAmount")
    Observable<BaseResponse<OrderTotal>> queryOrderTotal(@FieldMap Map<String, Object> params);

    /**
     * 查询设备型号列表
     */
    @FormUrlEncoded
    @POST("/share-app/v1/device/queryListDeviceModelNo")
    Observable<BaseResponse<List<Model>>> queryModels(@Field("isept") String isept);

    /**
     * 查询下级订单列表
     */
    @FormUrlEncoded
    @POST("/share-app/v1/tradeOrder/queryListLowerTradeOrder")
    Observable<BaseResponse<ListData<Order>>> queryLowerOrders(@FieldMap Map<String, Object> params);

    /**
     * 查询订单列表
     */
    @FormUrlEncoded
    @POST("/share-app/v1/tradeOrder/queryListTradeOrder")
    Observable<BaseResponse<ListData<Order>>> queryOrders(@FieldMap Map<String, Object> params);

    /**
     * 查询下级订单金额统计
     */
    @FormUrlEncoded
    @POST("/share-app/v1/tradeOrder/queryStatLowerTradeOrder")
    Observable<BaseResponse<OrderTotal>> queryLowerOrderTotal(@FieldMap Map<String, Object> params);

}
