package com.brisaria.sharecable.transfer.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Model;

import java.util.List;

/**
 * Supplies the paging values and the filters (search text, model, bind status) of the undeployed
 * devices, and receives the models and device pages or their failures.
 */
public interface EquipmentModelView extends LoadView {
    String getSearchKey();

    String getModelNo();

    String getEquipmentStatus();

    void showModels(List<Model> models);

    void showEquipments(ListData<Equipment> equipments);

    int nextPage();

    int getPageSize();

    void onModelsFailed();

    void onEquipmentsFailed();
}
