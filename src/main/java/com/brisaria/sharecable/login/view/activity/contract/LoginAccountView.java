package com.brisaria.sharecable.login.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

/**
 * Account login screen: supplies credentials, captcha, device id and token to the caller.
 */
public interface LoginAccountView extends LoadView {
    void showLoading();
    void hideLoading();
    void navigateToMain();
    String getPhoneNumber();
    String getPassword();
    String getAccountName();
    String getCaptcha();
    String getMobileDeviceId();
    String getToken();
    void clearInputs();
}
