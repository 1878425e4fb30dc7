/*
 * Sends the account number and name from an AccountView to AccountService and reports the result
 * back to the view. A successful update moves the view on through openExtract, and the returned
 * string is not read. Failures are split by type: server errors show their own message, HTTP and
 * timeout errors show a fixed network message, and any other error reaches the view's failure
 * hook.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.home.view.fragment.contract.AccountView;
import com.brisaria.sharecable.service.AccountService;
import com.brisaria.sharecable.network.ApiException;

import java.net.SocketTimeoutException;

import io.reactivex.functions.Consumer;

/**
 * Updates the account name and number taken from the profile view.
 */
public class AccountPresenter {
    /**
     * Despite its name, holds the AccountService that performs the update.
     */
    private AccountService repository;
    private AccountView view;

    public AccountPresenter(AccountView view) {
        this.view = view;
        // Created here and never replaced.
        repository = new AccountService();
    }

    public void confirm() {
        // Both values are read when confirm runs, with the number passed first and the name
        // second.
        repository.updateAccount(view.getAccountNumber(),view.getAccountName())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.openExtract();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // onAccountSetupFailed() runs only for failures outside ApiException and
                        // the two network types. Those three get a message instead.
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        }else {
                            view.onAccountSetupFailed();
                        }
                    }
                });
    }
}
