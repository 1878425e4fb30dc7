package com.brisaria.sharecable.mine.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

/**
 * View contract for binding a phone number with a sent code.
 */
public interface BindPhoneView extends LoadView {

    void showCodeSent();

    void showCodeFailed();

    String getCode();

    void showModifySuccess();

    String getNewPassword();

    void showModifyFailed();
}
