/*
 * The code request and the password change each report success or failure, and the change reads
 * both getCode and getNewPassword.
 */
package com.brisaria.sharecable.mine.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

/**
 * View contract for changing the password with a sent code.
 */
public interface ModifyPasswordView extends LoadView {

    void showCodeSent();

    void showCodeFailed();

    String getCode();

    void showModifySuccess();

    String getNewPassword();

    void showModifyFailed();
}
