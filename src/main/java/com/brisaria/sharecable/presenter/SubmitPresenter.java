package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.home.view.activity.contract.OperationView;
import com.brisaria.sharecable.service.WithdrawalService;
import com.brisaria.sharecable.network.ApiException;

import java.net.SocketTimeoutException;

import d.a.p.d_2;

/**
 * Requests a withdrawal using the view's operation name. No loading indicator is shown.
 */
public class SubmitPresenter {
    private WithdrawalService repository;

    private OperationView view;

    public SubmitPresenter(OperationView view) {
        this.view = view;
        repository = new WithdrawalService();
        view.initLoad();
    }

    public void submit() {
        repository.requestWithdrawal(view.getOperationName())
                .a(new d_2<String>() {
                    @Override
                    public void a(String s) throws Exception {
                        view.onConfirm();
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        // ApiException and network failures only show a message. Every other
                        // failure calls onCancel(), and only success calls onConfirm().
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof j.i_2 || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        }else {
                            view.onCancel();
                        }
                    }
                });
    }
}
