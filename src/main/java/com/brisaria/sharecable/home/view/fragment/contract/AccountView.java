package com.brisaria.sharecable.home.view.fragment.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

/**
 * Contract for the withdrawal-account dialog of the home tab. The presenter reads the account name
 * and number through it and reports the outcome.
 */
public interface AccountView extends LoadView {
    /**
     * 获取支付宝实名
     */
    String getAccountName();

    /**
     * 获取支付宝账号
     */
    String getAccountNumber();

    /**
     * 账户设置成功, 进入提现
     */
    void openExtract();

    /**
     * 账户设置失败
     */
    void onAccountSetupFailed();
}
