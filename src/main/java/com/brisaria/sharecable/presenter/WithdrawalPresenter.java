/*
 * Submits a withdrawal of the amount read from the view through WithdrawalService and reports the
 * result back to the view. The constructor calls initLoad, so the view must be ready before this
 * presenter is built. On success the returned string is ignored and onWithdrawalSuccess is called.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.home.view.activity.contract.WithdrawalView;
import com.brisaria.sharecable.service.WithdrawalService;
import com.brisaria.sharecable.network.ApiException;

import java.net.SocketTimeoutException;

import io.reactivex.functions.Consumer;

/**
 * Requests a withdrawal of the view's amount. No loading indicator is shown.
 */
public class WithdrawalPresenter {
    /**
     * Created in the constructor and never replaced.
     */
    private WithdrawalService repository;

    private WithdrawalView view;

    public WithdrawalPresenter(WithdrawalView view) {
        this.view = view;
        repository = new WithdrawalService();
        view.initLoad();
    }

    public void submit() {
        // The amount is read when submit runs and passed as the view returns it; no range or
        // format check happens here.
        repository.requestWithdrawal(view.getAmount())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.onWithdrawalSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ApiException and network failures only show a message. Every other
                        // failure calls onWithdrawalFailed(), and only success calls onWithdrawalSuccess().
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        }else {
                            view.onWithdrawalFailed();
                        }
                    }
                });
    }
}
