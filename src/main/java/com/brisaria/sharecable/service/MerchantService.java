/*
 * Wraps every MerchantApi call in the same three steps: the inherited transform, ResponseMapper to
 * unwrap BaseResponse, and retryWhen with LoginRetryHandler. The methods cover merchant lists and
 * details, adding merchants and the verification code for that, editing merchant data and share
 * scale, and merchant packages, leased devices and device unbinding. Arguments pass straight to
 * form fields with no checks here.
 */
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MerchantService extends SchedulerTransformer {

    /**
     * Assigned once in the constructor; shared by all methods.
     */
    private MerchantApi api;

    public MerchantService() {
        api = RetrofitClient.getInstance().create(MerchantApi.class);
    }

    /**
     * Always sends the fixed string "1" as the isept field; callers cannot change it.
     */
    public Observable<List<String>> listIndustries() {
        return transform(api.queryIndustries("1"))
                .map(new ResponseMapper<List<String>>())
                .retryWhen(new LoginRetryHandler<List<String>>());
    }

    /**
     * Despite the parameter name, the third argument is posted as the mchName form field; pageNo
     * and pageSize are sent as given.
     */
    public Observable<ListData<Merchant>> listMerchants(int pageNo, int pageSize, String industry) {
        return transform(api.queryMerchantList(pageNo, pageSize, industry))
                .map(new ResponseMapper<ListData<Merchant>>())
                .retryWhen(new LoginRetryHandler<ListData<Merchant>>());
    }

    /**
     * The merchant id is posted as the mchId field.
     */
    public Observable<Merchant> getMerchant(String mchId) {
        return transform(api.queryMerchant(mchId))
                .map(new ResponseMapper<Merchant>())
                .retryWhen(new LoginRetryHandler<Merchant>());
    }

    /**
     * Only mchId is posted; the modified Merchant comes back unwrapped from the response.
     */
    public Observable<Merchant> updateMerchant(String mchId) {
        return transform(api.modifyMerchant(mchId))
                .map(new ResponseMapper<Merchant>())
                .retryWhen(new LoginRetryHandler<Merchant>());
    }

    /**
     * Like updateMerchant, sends only mchId, but to the modifyMerchantShare endpoint.
     */
    public Observable<Merchant> updateMerchantShare(String mchId) {
        return transform(api.modifyMerchantShare(mchId))
                .map(new ResponseMapper<Merchant>())
                .retryWhen(new LoginRetryHandler<Merchant>());
    }

    /**
     * Every entry in params becomes a form field; required keys are the caller's responsibility.
     */
    public Observable<String> addMerchant(Map<String, Object> params) {
        return transform(api.addMerchant(params))
                .map(new ResponseMapper<String>())
                .retryWhen(new LoginRetryHandler<String>());
    }

    /**
     * Same map-to-form-fields contract as addMerchant, posted to modifyMerchantData.
     */
    public Observable<String> updateMerchantData(Map<String, Object> params) {
        return transform(api.modifyMerchantData(params))
                .map(new ResponseMapper<String>())
                .retryWhen(new LoginRetryHandler<String>());
    }

    /**
     * The mobile number is sent as given; a retry after an error resubscribes and triggers another
     * send request.
     */
    public Observable<String> sendMerchantCode(String mobile) {
        return transform(api.sendMerchantCode(mobile))
                .map(new ResponseMapper<String>())
                .retryWhen(new LoginRetryHandler<String>());
    }

    public Observable<List<EquipmentCharges>> listMerchantPackages(String mchId) {
        return transform(api.queryMerchantPackages(mchId))
                .map(new ResponseMapper<List<EquipmentCharges>>())
                .retryWhen(new LoginRetryHandler<List<EquipmentCharges>>());
    }

    /**
     * scale is a String posted as mchScale, so no numeric parsing or range check happens here.
     */
    public Observable<String> updateMerchantScale(String mchId, String scale) {
        return transform(api.modifyMerchantScale(mchId, scale))
                .map(new ResponseMapper<String>())
                .retryWhen(new LoginRetryHandler<String>());
    }

    /**
     * The deviceSn string is posted whole as the deviceSnStr field alongside mchId; any list of
     * several devices must already be joined into it by the caller.
     */
    public Observable<String> unbindMerchantDevices(String mchId, String deviceSn) {
        return transform(api.unbindMerchantDevices(mchId, deviceSn))
                .map(new ResponseMapper<String>())
                .retryWhen(new LoginRetryHandler<String>());
    }

    /**
     * Pages the merchant's leased devices by mchId through the device endpoint, not a merchant
     * one.
     */
    public Observable<ListData<Equipment>> listLeasedEquipment(int pageNo, int pageSize, String mchId) {
        return transform(api.queryLeasedEquipment(pageNo, pageSize, mchId))
                .map(new ResponseMapper<ListData<Equipment>>())
                .retryWhen(new LoginRetryHandler<ListData<Equipment>>());
    }
}
