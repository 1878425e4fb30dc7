package com.brisaria.sharecable.transfer.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Model;

import java.util.List;

/**
 * Supplies a single SN, an SN range and paging values. It has a transfer success callback but no
 * failure callback.
 */
public interface EquipmentModelView extends LoadView {
    String getSn();

    void showModels(List<Model> models);

    void showEquipments(ListData<Equipment> equipments);

    int getPageNum();

    int getPageSize();

    void showEmpty();

    void onTransferSuccess();

    String getStartSn();

    String getEndSn();
}
