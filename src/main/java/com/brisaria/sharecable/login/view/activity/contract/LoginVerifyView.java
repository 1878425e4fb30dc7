package com.brisaria.sharecable.login.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

/**
 * SMS-code login screen: supplies phone, code and device id, and runs the countdown.
 */
public interface LoginVerifyView extends LoadView {
    void startCountdown();
    void showLoading();
    void hideLoading();
    void navigateToMain();
    String getPhoneNumber();
    String getSmsCode();
    String getMobileDeviceId();
}
