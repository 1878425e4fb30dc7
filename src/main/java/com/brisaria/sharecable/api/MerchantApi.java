package com.brisaria.sharecable.api;

import com.brisaria.sharecable.common.bean.BaseResponse;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentCharges;
import com.brisaria.sharecable.home.model.bean.Merchant;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

/**
 * 商户api
 */
public interface MerchantApi {

    /**
     * 查询商户列表
     */
    @FormUrlEncoded
    @POST("/share-app/v1/merchant/queryListMerchantOfApp")
    Observable<BaseResponse<ListData<Merchant>>> queryMerchantList(@Field("pageNo") int pageNo,
                                                            @Field("pageSize") int pageSize,
                                                            @Field("mchName") String name);

    /**
     * 修改商户
     */
    @FormUrlEncoded
    @POST("/share-app/v1/merchant/modifyMerchant")
    Observable<BaseResponse<Merchant>> modifyMerchant(@Field("mchId") String mchId);

    /**
     * 更新商户分润比例
     */
    @FormUrlEncoded
    @POST("/share-app/v1/merchant/modifyMchShareScaleData")
    Observable<BaseResponse<String>> modifyMerchantScale(@Field("mchId") String mchId,
                                                  @Field("mchScale") String scale);

    /**
     * 更新商户信息
     */
    @FormUrlEncoded
    @POST("/share-app/v1/merchant/modifyMerchantData")
    Observable<BaseResponse<String>> modifyMerchantData(@FieldMap Map<String, Object> params);

    /**
     * 根据商户id查询商户租借设备
     */
    @FormUrlEncoded
    @POST("/share-app/v1/device/queyrListDeviceLease")
    Observable<BaseResponse<ListData<Equipment>>> queryLeasedEquipment(@Field("pageNo") int pageNo,
                                                                @Field("pageSize") int pageSize,
                                                                @Field("mchId") String mchId);

    /**
     * 根据商户id查询商户的套餐列表
     */
    @FormUrlEncoded
    @POST("/share-app/v1/device/queryListDevicePackage")
    Observable<BaseResponse<List<EquipmentCharges>>> queryMerchantPackages(@Field("mchId") String mchId);

    /**
     * 批量解绑商户设备
     */
    @FormUrlEncoded
    @POST("/share-app/v1/device/batchUnBindMchDevice")
    Observable<BaseResponse<String>> unbindMerchantDevices(@Field("mchId") String mchId,
                                                    @Field("deviceSnStr") String deviceIdsStr);

    /**
     * 添加商户
     */
    @FormUrlEncoded
    @POST("/share-app/v1/merchant/addMch")
    Observable<BaseResponse<String>> addMerchant(@FieldMap Map<String, Object> params);

    /**
     * 查询商户详情
     */
    @FormUrlEncoded
    @POST("/share-app/v1/merchant/queryMerChantInfo")
    Observable<BaseResponse<Merchant>> queryMerchant(@Field("mchId") String sn);

    /**
     * 查询行业列表
     */
    @FormUrlEncoded
    @POST("/share-app/v1/merchant/queryListIndustry")
    Observable<BaseResponse<List<String>>> queryIndustries(@Field("isept") String isept);

    /**
     * 发送添加商户验证码
     */
    @FormUrlEncoded
    @POST("/share-app/v1/merchant/sendCodeAddMch")
    Observable<BaseResponse<String>> sendMerchantCode(@Field("mobile") String mobile);

    /**
     * 修改商户分润
     */
    @FormUrlEncoded
    @POST("/share-app/v1/merchant/modifyMerchantShare")
    Observable<BaseResponse<Merchant>> modifyMerchantShare(@Field("mchId") String mchId);

}
