/*
 * Extends LoadView for a searchable, paged device list: page number, page size and keyword are
 * read from the view, and callbacks receive a ListData page of Equipment, charge packages, a
 * Merchant to filter by, an error or the end of loading.
 */
package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentCharges;
import com.brisaria.sharecable.home.model.bean.Merchant;

import java.util.List;

public interface EquipmentListView extends LoadView {
    void onRefresh();
    int getPageNum();
    int getPageSize();
    String getKeyword();
    void showCharges(List<EquipmentCharges> charges);
    void filterByMerchant(Merchant merchant);
    void showEquipments(ListData<Equipment> equipmentList);
    void showError();
    void hideLoading();
}
