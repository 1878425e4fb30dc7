/*
 * Extends LoadView for one device's detail screen: two String getters give the device serial and
 * id, and the other methods receive an Equipment, its charge packages, or an empty, error, unbound
 * or failed-unbind outcome.
 */
package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentCharges;

import java.util.List;

public interface EquipmentDetailView extends LoadView {
    void showEquipment(Equipment equipment);
    void showCharges(List<EquipmentCharges> chargesList);
    String getDeviceSn();
    String getEquipmentId();
    void showEmpty();
    void onUnbound();
    void showError();
    void onUnbindFailed();
}
