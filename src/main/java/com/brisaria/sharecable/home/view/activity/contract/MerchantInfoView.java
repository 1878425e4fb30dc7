package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.home.model.bean.Merchant;

/**
 * Merchant info screen: fills merchant fields, reads one text input and reports a save.
 */
public interface MerchantInfoView extends LoadView {
    void fillMerchant(Merchant merchant);
    String getMerchantId();
    void showLoading();
    void dismiss();
    void onSaved();
    String getRate();
}
