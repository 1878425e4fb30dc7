/*
 * Two steps share getPhone: the code request, then the update that also sends getCode. Each step
 * has its own result callbacks.
 */
package com.brisaria.sharecable.mine.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

/**
 * View contract for changing the bound phone number with a sent code.
 */
public interface EditPhoneView extends LoadView {

    void showCodeSent();

    void showCodeFailed();

    String getPhone();

    String getCode();

    void showUpdateFailed();

    void showUpdateSuccess();
}
