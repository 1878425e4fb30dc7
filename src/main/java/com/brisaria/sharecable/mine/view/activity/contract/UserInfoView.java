package com.brisaria.sharecable.mine.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

/**
 * View contract for the user info screen, built on LoadView.
 */
public interface UserInfoView extends LoadView {

    void showCodeSent();

    void showCodeFailed();

    String getPhone();

    String getCode();

    void showUpdateFailed();

    void showUpdateSuccess();
}
