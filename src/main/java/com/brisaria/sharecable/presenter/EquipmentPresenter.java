package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentCharges;
import com.brisaria.sharecable.home.view.activity.contract.EquipmentDetailView;
import com.brisaria.sharecable.service.EquipmentService;
import com.brisaria.sharecable.network.ApiException;

import java.net.SocketTimeoutException;
import java.util.List;

import d.a.p.d_2;

/**
 * Loads one device and its charges by serial number, and unbinds it by device id. The two ids come
 * from separate view getters.
 */
public class EquipmentPresenter {

    private EquipmentDetailView view;
    private EquipmentService repository;

    public EquipmentPresenter(EquipmentDetailView view) {
        this.view = view;
        repository = new EquipmentService();
        view.initLoad();
    }

    public void loadEquipment() {
        view.showLoad();
        repository.getEquipment(view.getDeviceSn()).a(new d_2<Equipment>() {
            @Override
            public void a(Equipment equipment) throws Exception {
                view.dissLoad();
                view.showEquipment(equipment);
            }
        }, new d_2<Throwable>() {
            @Override
            public void a(Throwable throwable) throws Exception {
                // Every failure closes the loader before it is reported. Unrecognised failures
                // then call showError().
                view.dissLoad();
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof j.i_2 || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }else {
                    view.showError();
                }
            }
        });
    }

    /**
     * Unbinding uses getDeviceId(), not the serial number used by the load methods. Success ends
     * with hideLoading(); unrecognised failures end with finishLoading().
     */
    public void submit() {
        view.showLoad();
        repository.unbindEquipment(view.getDeviceId()).a(new d_2<String>() {
            @Override
            public void a(String s) throws Exception {
                view.dissLoad();
                view.hideLoading();
            }
        }, new d_2<Throwable>() {
            @Override
            public void a(Throwable throwable) throws Exception {
                view.dissLoad();
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof j.i_2 || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }else {
                    view.finishLoading();
                }
            }
        });
    }

    /**
     * Charges load without a loading indicator, so neither callback calls dissLoad(). Unrecognised
     * failures call showEmpty().
     */
    public void loadCharges() {
        repository.getEquipmentCharges(view.getDeviceSn()).a(new d_2<List<EquipmentCharges>>() {
            @Override
            public void a(List<EquipmentCharges> equipmentCharges) throws Exception {
                view.showCharges(equipmentCharges);
            }
        }, new d_2<Throwable>() {
            @Override
            public void a(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof j.i_2 || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }else {
                    view.showEmpty();
                }
            }
        });
    }

}
