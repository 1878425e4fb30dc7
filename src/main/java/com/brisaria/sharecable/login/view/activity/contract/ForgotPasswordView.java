/*
 * The same phone field serves both the code request and the reset, which also takes the typed code
 * and the new password.
 */
package com.brisaria.sharecable.login.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

/**
 * Forgot-password screen: supplies phone, code and new password, and shows the results.
 */
public interface ForgotPasswordView extends LoadView {
    void showResetSuccess();
    void showResetFailed();
    void showCodeSent();
    void showCodeFailed();
    String getPassword();
    String getPhone();
    String getSmsCode();
}
