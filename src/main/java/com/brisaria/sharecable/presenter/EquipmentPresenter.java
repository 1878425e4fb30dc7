/*
 * Drives a device detail screen: it loads one device, loads that device's charges, and submits an
 * unbind request, each through one shared EquipmentService and reporting to one
 * EquipmentDetailView. Loading the device and unbinding both open the view's loading indicator
 * before subscribing and close it with dissLoad() on success and on failure; loadCharges runs
 * without the indicator. Every method sorts errors the same way and differs only in the fallback
 * for types that are neither ApiException, HTTP error nor socket timeout.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentCharges;
import com.brisaria.sharecable.home.view.activity.contract.EquipmentDetailView;
import com.brisaria.sharecable.service.EquipmentService;
import com.brisaria.sharecable.network.ApiException;

import java.net.SocketTimeoutException;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Loads one device and its charges by device id, and unbinds it by serial number. The two ids come
 * from separate view getters.
 */
public class EquipmentPresenter {

    private EquipmentDetailView view;
    private EquipmentService repository;

    public EquipmentPresenter(EquipmentDetailView view) {
        this.view = view;
        repository = new EquipmentService();
        // initLoad() is called while the presenter is still being constructed, so the view must
        // already accept calls at that point and is set up before any showLoad().
        view.initLoad();
    }

    public void loadEquipment() {
        view.showLoad();
        repository.getEquipment(view.getEquipmentId()).subscribe(new Consumer<Equipment>() {
            @Override
            public void accept(Equipment equipment) throws Exception {
                // The indicator is closed before the device is shown, in the same order as the
                // failure path.
                view.dissLoad();
                view.showEquipment(equipment);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Closing the indicator first on failure keeps it from staying open whichever
                // message branch runs next.
                view.dissLoad();
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }else {
                    // Unclassified errors go to showError() instead of a text message.
                    view.showError();
                }
            }
        });
    }

    /**
     * Unbinding uses getDeviceSn(), not the device id used by the load methods. Success ends
     * with onUnbound(); unrecognised failures end with onUnbindFailed().
     */
    public void submit() {
        view.showLoad();
        repository.unbindEquipment(view.getDeviceSn()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The returned string is ignored; only the fact that the call completed is
                // reported.
                view.dissLoad();
                view.onUnbound();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.dissLoad();
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }else {
                    view.onUnbindFailed();
                }
            }
        });
    }

    /**
     * Charges are fetched with the same getEquipmentId() as loadEquipment but independently of it,
     * so the two responses can arrive in either order.
     */
    public void loadCharges() {
        repository.getEquipmentCharges(view.getEquipmentId()).subscribe(new Consumer<List<EquipmentCharges>>() {
            @Override
            public void accept(List<EquipmentCharges> equipmentCharges) throws Exception {
                view.showCharges(equipmentCharges);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }else {
                    // Any other error type shows the empty state instead of a message.
                    view.showEmpty();
                }
            }
        });
    }

}
