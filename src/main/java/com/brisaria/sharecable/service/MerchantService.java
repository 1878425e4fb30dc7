package com.brisaria.sharecable.service;

import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.api.MerchantApi;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentCharges;
import com.brisaria.sharecable.home.model.bean.Merchant;

import d.a.g_2;

import java.util.List;
import java.util.Map;

/**
 * Every method wraps its call the same way: transform, then ResponseMapper, then
 * LoginRetryHandler.
 */
public class MerchantService extends SchedulerTransformer {

    private MerchantApi api;

    public MerchantService() {
        api = RetrofitClient.getInstance().create(MerchantApi.class);
    }

    /**
     * This always sends isept as the fixed "1".
     */
    public g_2<List<String>> listIndustries() {
        return transform(api.queryIndustries("1"))
                .b(new ResponseMapper<List<String>>())
                .c(new LoginRetryHandler<List<String>>());
    }

    /**
     * The industry argument is posted as the form field mchName.
     */
    public g_2<ListData<Merchant>> listMerchants(int pageNo, int pageSize, String industry) {
        return transform(api.queryMerchantList(pageNo, pageSize, industry))
                .b(new ResponseMapper<ListData<Merchant>>())
                .c(new LoginRetryHandler<ListData<Merchant>>());
    }

    /**
     * sn is posted as the mchId field.
     */
    public g_2<Merchant> getMerchant(String sn) {
        return transform(api.queryMerchant(sn))
                .b(new ResponseMapper<Merchant>())
                .c(new LoginRetryHandler<Merchant>());
    }

    public g_2<Merchant> updateMerchant(String mchId) {
        return transform(api.modifyMerchant(mchId))
                .b(new ResponseMapper<Merchant>())
                .c(new LoginRetryHandler<Merchant>());
    }

    public g_2<Merchant> updateMerchantShare(String mchId) {
        return transform(api.modifyMerchantShare(mchId))
                .b(new ResponseMapper<Merchant>())
                .c(new LoginRetryHandler<Merchant>());
    }

    /**
     * Both map-based calls post every entry as a form field, and Retrofit throws on a null key or
     * value.
     */
    public g_2<String> addMerchant(Map<String, Object> params) {
        return transform(api.addMerchant(params))
                .b(new ResponseMapper<String>())
                .c(new LoginRetryHandler<String>());
    }

    public g_2<String> updateMerchantData(Map<String, Object> params) {
        return transform(api.modifyMerchantData(params))
                .b(new ResponseMapper<String>())
                .c(new LoginRetryHandler<String>());
    }

    public g_2<String> sendMerchantCode(String mobile) {
        return transform(api.sendMerchantCode(mobile))
                .b(new ResponseMapper<String>())
                .c(new LoginRetryHandler<String>());
    }

    public g_2<List<EquipmentCharges>> listMerchantPackages(String mchId) {
        return transform(api.queryMerchantPackages(mchId))
                .b(new ResponseMapper<List<EquipmentCharges>>())
                .c(new LoginRetryHandler<List<EquipmentCharges>>());
    }

    /**
     * scale is passed as a string unchanged, so any range or format check has to happen before
     * this call.
     */
    public g_2<String> updateMerchantScale(String mchId, String scale) {
        return transform(api.modifyMerchantScale(mchId, scale))
                .b(new ResponseMapper<String>())
                .c(new LoginRetryHandler<String>());
    }

    /**
     * deviceSn goes out as the single field deviceSnStr for a batch unbind. Nothing joins several
     * serials here, so the caller passes them already combined.
     */
    public g_2<String> unbindMerchantDevices(String mchId, String deviceSn) {
        return transform(api.unbindMerchantDevices(mchId, deviceSn))
                .b(new ResponseMapper<String>())
                .c(new LoginRetryHandler<String>());
    }

    public g_2<ListData<Equipment>> listLeasedEquipment(int pageNo, int pageSize, String mchId) {
        return transform(api.queryLeasedEquipment(pageNo, pageSize, mchId))
                .b(new ResponseMapper<ListData<Equipment>>())
                .c(new LoginRetryHandler<ListData<Equipment>>());
    }
}
