package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.home.view.fragment.contract.ProfileView;
import com.brisaria.sharecable.service.AccountService;
import com.brisaria.sharecable.network.ApiException;

import java.net.SocketTimeoutException;

import d.a.p.d_2;

/**
 * Updates the account name and number taken from the profile view.
 */
public class ConfirmPresenter {
    private AccountService repository;
    private ProfileView view;

    public ConfirmPresenter(ProfileView view) {
        this.view = view;
        repository = new AccountService();
    }

    public void confirm() {
        repository.updateAccount(view.getAccountName(),view.getAccountNumber())
                .a(new d_2<String>() {
                    @Override
                    public void a(String s) throws Exception {
                        view.onAccountUpdated();
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        // onAccountUpdateFailed() runs only for failures outside ApiException and
                        // the two network types. Those three get a message instead.
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof j.i_2 || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        }else {
                            view.onAccountUpdateFailed();
                        }
                    }
                });
    }
}
