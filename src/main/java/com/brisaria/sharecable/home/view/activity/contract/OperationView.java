package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

/**
 * Contract for a confirm-or-cancel screen keyed by an operation name.
 */
public interface OperationView extends LoadView {
    String getOperationName();
    void onConfirm();
    void onCancel();
}
