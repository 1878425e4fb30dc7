package com.brisaria.sharecable.transfer.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Merchant;

/**
 * The merchant picker supplies paging, the devices to deploy and the chosen merchant, and receives
 * the merchants, their failure or the transfer outcome.
 */
public interface MerchantListView extends LoadView {

    int nextPage();

    int getPageSize();

    String getDeviceStr();

    String getMchId();

    void showMerchants(ListData<Merchant> merchants);

    void onMerchantsFailed();

    void onTransferSuccess();

    void onTransferFailed();
}
