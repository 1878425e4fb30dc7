/*
 * The view both requests a code for getPhone and submits the merchant map. Each request has its
 * own success and failure callbacks.
 */
package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

import java.util.Map;

/**
 * Add-merchant contract. getMap returns a raw Map of the merchant's fields and the typed code.
 */
public interface AddMerchantView extends LoadView {
    Map getMap();
    void onAddFailed();
    void onMerchantAdded();
    String getPhone();
    void onCodeSent();
    void onCodeFailed();
}
