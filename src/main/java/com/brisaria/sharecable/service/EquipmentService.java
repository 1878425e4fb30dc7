/*
 * Wraps the EquipmentApi calls: device lists (own and lower-level), one device's details, its
 * selectable charging packages, and unbinding a directly managed device. Every method follows the
 * same chain, so an error raised in ResponseMapper as well as a network error is handed to
 * LoginRetryHandler, which decides whether the request is resubscribed and sent again.
 */
package com.brisaria.sharecable.service;

import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.api.EquipmentApi;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentCharges;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class EquipmentService extends SchedulerTransformer {

    /**
     * Created from RetrofitClient.getInstance() in the constructor; no method reassigns it.
     */
    private EquipmentApi api;

    public EquipmentService() {
        api = RetrofitClient.getInstance().create(EquipmentApi.class);
    }

    /**
     * Unlike listEquipment, this posts to the lower-device list endpoint; the caller's map
     * supplies all form fields.
     */
    public Observable<ListData<Equipment>> listLowerEquipment(Map<String, Object> params) {
        return transform(api.queryLowerEquipmentList(params))
                .map(new ResponseMapper<ListData<Equipment>>())
                .retryWhen(new LoginRetryHandler<ListData<Equipment>>());
    }

    /**
     * Posts to the caller's own device list endpoint with the map as form fields.
     */
    public Observable<ListData<Equipment>> listEquipment(Map<String, Object> params) {
        return transform(api.queryEquipmentList(params))
                .map(new ResponseMapper<ListData<Equipment>>())
                .retryWhen(new LoginRetryHandler<ListData<Equipment>>());
    }

    /**
     * The serial is posted under the deviceSn field, not deviceId as in the query methods.
     */
    public Observable<String> unbindEquipment(String deviceSn) {
        return transform(api.unbindDirectEquipment(deviceSn))
                .map(new ResponseMapper<String>())
                .retryWhen(new LoginRetryHandler<String>());
    }

    /**
     * The device id is posted under the form field deviceId, as in getEquipment.
     */
    public Observable<List<EquipmentCharges>> getEquipmentCharges(String deviceId) {
        return transform(api.queryEquipmentCharges(deviceId))
                .map(new ResponseMapper<List<EquipmentCharges>>())
                .retryWhen(new LoginRetryHandler<List<EquipmentCharges>>());
    }

    /**
     * The argument is posted as deviceId; the result is the single Equipment unwrapped from
     * BaseResponse.
     */
    public Observable<Equipment> getEquipment(String deviceId) {
        return transform(api.queryEquipment(deviceId))
                .map(new ResponseMapper<Equipment>())
                .retryWhen(new LoginRetryHandler<Equipment>());
    }
}
