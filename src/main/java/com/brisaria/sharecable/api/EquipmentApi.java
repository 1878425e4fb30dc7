package com.brisaria.sharecable.api;

import com.brisaria.sharecable.common.bean.BaseResponse;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentCharges;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

/**
 * 设备接口
 */
public interface EquipmentApi {
    /**
     * 根据设备id查询设备信息
     */
    @FormUrlEncoded
    @POST("/share-app/v1/device/queryDeviceInfo")
    Observable<BaseResponse<Equipment>> queryEquipment(@Field("deviceId") String deviceSn);

    /**
     * 查询下级设备列表
     */
    @FormUrlEncoded
    @POST("/share-app/v1/device/queryListLowerDeviceOfApp")
    Observable<BaseResponse<ListData<Equipment>>> queryLowerEquipmentList(@FieldMap Map<String, Object> params);

    /**
     * 解绑直管设备
     */
    @FormUrlEncoded
    @POST("/share-app/v1/device/unBindDirMchDevice")
    Observable<BaseResponse<String>> unbindDirectEquipment(@Field("deviceSn") String deviceSn);

    /**
     * 查询设备列表
     */
    @FormUrlEncoded
    @POST("/share-app/v1/device/queryListDeviceOfApp")
    Observable<BaseResponse<ListData<Equipment>>> queryEquipmentList(@FieldMap Map<String, Object> params);

    /**
     * 查询设备可选充电套餐
     */
    @FormUrlEncoded
    @POST("/share-app/v1/device/queryDeviceInfoPackageList")
    Observable<BaseResponse<List<EquipmentCharges>>> queryEquipmentCharges(@Field("deviceId") String deviceSn);

}
