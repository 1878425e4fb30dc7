/*
 * Drives the forgot-password screen: it reads the phone, code and password from the view, calls
 * the repository and reports the outcome back. Both requests sort failures the same way, and only
 * the reset request shows and hides a loading indicator.
 */
package com.brisaria.sharecable.login.presenter;

import com.brisaria.sharecable.data.repository.ForgotPasswordRepository;
import com.brisaria.sharecable.network.ApiException;
import com.brisaria.sharecable.login.view.activity.contract.ForgotPasswordView;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;

public class ForgotPasswordPresenter {

    private ForgotPasswordView view;
    private ForgotPasswordRepository repository;

    public ForgotPasswordPresenter(ForgotPasswordView view) {
        this.view = view;
        repository = new ForgotPasswordRepository();
        // initLoad is called on the view at construction, before any request can call showLoad.
        view.initLoad();
    }

    public void sendCode() {
        // The emitted String is ignored; any successful emission counts as the code having been
        // sent.
        repository.sendCode(view.getPhone()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
               view.showCodeSent();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // ApiException shows the server's message; HttpException or a socket timeout shows a generic
                // network error.
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());

                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    // HTTP error statuses and timeouts share one fixed message string.
                    view.showFail("网络错误");

                } else {
                    // Anything that is neither an ApiException nor one of these network errors
                    // ends here.
                    view.showCodeFailed();
                }
            }
        });

    }

    public void resetPassword() {
        // Shown before subscribing; each handler below dismisses it.
        view.showLoad();
        // Arguments are passed by position to the repository as mobile, inputCode, pwd.
        repository.resetPassword(view.getPhone(), view.getSmsCode(), view.getPassword()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Dismissed before either outcome is shown, on success and on failure alike.
                view.dissLoad();
                view.showResetSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.dissLoad();
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());

                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");

                } else {
                    // Same fallback as in sendCode, but with the reset-specific message.
                    view.showResetFailed();
                }
            }
        });
    }
}
