package com.brisaria.sharecable.transfer.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Merchant;

/**
 * The merchant list view supplies paging and an SN range, and receives results, an empty state or
 * the transfer outcome.
 */
public interface MerchantListView extends LoadView {

    int getPageNum();

    int getPageSize();

    String getStartSn();

    String getEndSn();

    void showMerchants(ListData<Merchant> merchants);

    void showEmpty();

    void onTransferSuccess();

    void onTransferFail();
}
