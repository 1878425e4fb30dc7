/*
 * Extends LoadView for a paged, searchable device list narrowed by model: besides page number,
 * size and keyword it gives a model number, a serial and one String of device ids, and receives
 * models, an equipment page, empty, error and loading-end signals.
 */
package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Model;

import java.util.List;

public interface EquipmentModelView extends LoadView {
    void showModels(List<Model> models);

    void showEquipments(ListData<Equipment> equipments);

    int getPageSize();

    int getPageNum();

    void onRefresh();

    void showEmpty();

    void showError();

    String getKeyword();

    void hideLoading();

    String getModelNo();

    String getSn();

    String getDeviceIds();
}
