package com.brisaria.sharecable.service;

import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.api.EquipmentApi;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentCharges;

import d.a.g_2;

import java.util.List;
import java.util.Map;

/**
 * This uses the same wrapping order as the other services: transform, then ResponseMapper, then
 * LoginRetryHandler.
 */
public class EquipmentService extends SchedulerTransformer {

    private EquipmentApi api;

    public EquipmentService() {
        api = RetrofitClient.getInstance().create(EquipmentApi.class);
    }

    /**
     * Params become form fields, and a null key or value makes Retrofit throw.
     */
    public g_2<ListData<Equipment>> listLowerEquipment(Map<String, Object> params) {
        return transform(api.queryEquipmentList(params))
                .b(new ResponseMapper<ListData<Equipment>>())
                .c(new LoginRetryHandler<ListData<Equipment>>());
    }

    public g_2<ListData<Equipment>> listEquipment(Map<String, Object> params) {
        return transform(api.queryLowerEquipmentList(params))
                .b(new ResponseMapper<ListData<Equipment>>())
                .c(new LoginRetryHandler<ListData<Equipment>>());
    }

    /**
     * Retrofit skips a null Field value, so a null serial sends no deviceSn at all.
     */
    public g_2<String> unbindEquipment(String deviceSn) {
        return transform(api.unbindDirectEquipment(deviceSn))
                .b(new ResponseMapper<String>())
                .c(new LoginRetryHandler<String>());
    }

    /**
     * The serial is posted under the form field deviceId, as in getEquipment.
     */
    public g_2<List<EquipmentCharges>> getEquipmentCharges(String deviceSn) {
        return transform(api.queryEquipmentCharges(deviceSn))
                .b(new ResponseMapper<List<EquipmentCharges>>())
                .c(new LoginRetryHandler<List<EquipmentCharges>>());
    }

    public g_2<Equipment> getEquipment(String deviceId) {
        return transform(api.queryEquipment(deviceId))
                .b(new ResponseMapper<Equipment>())
                .c(new LoginRetryHandler<Equipment>());
    }
}
