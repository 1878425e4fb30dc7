package com.brisaria.sharecable.mine.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

/**
 * View contract for binding a phone number with a sent code.
 */
public interface BindPhoneView extends LoadView {

    void sendCode();

    void verifyCode();

    String getPhoneNumber();

    void submit();

    String getCode();

    void showSuccess();
}
