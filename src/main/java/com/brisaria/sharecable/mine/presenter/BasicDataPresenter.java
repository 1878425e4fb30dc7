/*
 * Handles phone-number changes for an EditPhoneView in two calls backed by PasswordRepository.
 * sendBasicDataCode posts the number from getPhone, and submitBasicData posts the code from
 * getCode together with the number from getPhone. Each call shows a loading state, subscribes, and
 * clears the loading state in both callbacks. It then reports success, or an error sorted into the
 * server message, a fixed network text, or a failure callback specific to the method.
 */
package com.brisaria.sharecable.mine.presenter;

import com.brisaria.sharecable.password.repository.PasswordRepository;
import com.brisaria.sharecable.network.ApiException;
import com.brisaria.sharecable.mine.view.activity.contract.EditPhoneView;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;

public class BasicDataPresenter {

    private PasswordRepository repository;

    /**
     * This field is package-private, unlike the repository, so classes in the same package can
     * read or replace the view.
     */
    EditPhoneView view;

    public BasicDataPresenter(EditPhoneView view) {
        this.view = view;
        this.repository = new PasswordRepository();
        view.initLoad();
    }

    public void submitBasicData() {
        view.showLoad();
        // getCode fills inputCode and getPhone fills mobile, which matches the parameter order of
        // modifyBasicData.
        repository.modifyBasicData(view.getCode(), view.getPhone())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.dissLoad();
                        // The server's string result is ignored, so success is signalled only by
                        // reaching this callback.
                        view.showUpdateSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.dissLoad();
                        // ApiException shows the server message, and HttpException or SocketTimeoutException
                        // shows a fixed network text. Any other error falls to the last branch.
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException ||
                                throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        } else {
                            view.showUpdateFailed();
                        }
                    }
                });
    }

    /**
     * The value from view.getPhone() is sent as the mobile key.
     */
    public void sendBasicDataCode() {
        view.showLoad();
        repository.sendBasicDataCode(view.getPhone())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.dissLoad();
                        // showCodeSent means only that the request completed without error, since
                        // the result string is discarded.
                        view.showCodeSent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.dissLoad();
                        // The error handling matches submitBasicData, but other errors end in
                        // view.showCodeFailed().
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
}
