package com.brisaria.sharecable.login.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

/**
 * Account login screen: supplies credentials, captcha, device id and login type to the caller.
 */
public interface LoginAccountView extends LoadView {
    void showCodeSent();
    void showCodeFailed();
    void navigateToMain();
    String getPassword();
    String getPhone();
    String getMobileSerialNum();
    String getCaptcha();
    String getAccount();
    String getLoginType();
    void showLoginFailed();
}
