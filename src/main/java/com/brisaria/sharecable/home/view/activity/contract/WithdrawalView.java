/*
 * The amount comes as a raw string, so parsing and checks happen outside this contract.
 */
package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

/**
 * Withdrawal screen contract: hands over the amount and shows the request's outcome.
 */
public interface WithdrawalView extends LoadView {
    String getAmount();
    void onWithdrawalSuccess();
    void onWithdrawalFailed();
}
