/*
 * getMerchantId picks the merchant that fillMerchant shows. getRate returns the typed rate as a
 * raw string, and onRateSaved or onSaveFailed reports the save.
 */
package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.home.model.bean.Merchant;

/**
 * Merchant share-rate screen: fills merchant fields, reads the rate input and reports a save.
 */
public interface MerchantRateView extends LoadView {
    void fillMerchant(Merchant merchant);
    String getMerchantId();
    void showLoading();
    void onRateSaved();
    void onSaveFailed();
    String getRate();
}
