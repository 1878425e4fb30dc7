/*
 * Runs the password change for a ModifyPasswordView. sendPwdCode makes a code request that needs
 * no input from the view, and changePassword submits the entered code with the new password. Both
 * go through PasswordRepository and show a loading state that each callback clears first. Errors
 * are routed three ways: the server message, a fixed network text, or a failure callback specific
 * to the method.
 */
package com.brisaria.sharecable.mine.presenter;

import com.brisaria.sharecable.password.repository.PasswordRepository;
import com.brisaria.sharecable.network.ApiException;
import com.brisaria.sharecable.mine.view.activity.contract.ModifyPasswordView;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;

public class PasswordPresenter {

    /**
     * This field is package-private, so other classes in this package can reach the view directly.
     */
    ModifyPasswordView view;

    private PasswordRepository repository;

    public PasswordPresenter(ModifyPasswordView view) {
        this.view = view;
        this.repository = new PasswordRepository();
        view.initLoad();
    }

    public void sendPwdCode() {
        view.showLoad();
        // Nothing is read from the view here, because the repository sends a fixed field value
        // instead.
        repository.sendPwdCode()
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.dissLoad();
                        view.showCodeSent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.dissLoad();
                        // An ApiException carries a message that is shown directly. HttpException
                        // and SocketTimeoutException get the fixed network text, and any other
                        // failure ends in showCodeFailed.
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException ||
                                throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        } else {
                            view.showCodeFailed();
                        }
                    }
                });
    }

    /**
     * view.getCode() fills inputCode and view.getNewPassword() fills newPwd, in that order.
     */
    public void changePassword() {
        view.showLoad();
        repository.modifyPassword(view.getCode(), view.getNewPassword())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.dissLoad();
                        // The returned string is unused, and showModifySuccess runs on any
                        // emission that is not an error.
                        view.showModifySuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.dissLoad();
                        // ApiException shows its message, and HttpException or SocketTimeoutException shows
                        // a fixed network text. Other errors go to showModifyFailed.
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException ||
                                throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        } else {
                            view.showModifyFailed();
                        }
                    }
                });
    }
}
