/*
 * Runs account login and SMS code requests for the login screen. On a successful login the token
 * emitted by the repository is saved, together with the entered credentials, into the AppInfo
 * stored under "appInfo", and the screen then moves to main. Failures become the server message, a
 * fixed network message, or a screen-specific fallback.
 */
package com.brisaria.sharecable.login.presenter;

import com.brisaria.sharecable.data.repository.LoginRepository;
import com.brisaria.sharecable.network.ApiException;
import com.brisaria.sharecable.util.AppInfoStore;
import com.brisaria.sharecable.common.bean.AppInfo;
import com.brisaria.sharecable.login.view.activity.contract.LoginAccountView;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;

public class LoginPresenter {

    private LoginRepository repository;
    private LoginAccountView view;

    public LoginPresenter(LoginAccountView view) {
        repository = new LoginRepository();
        this.view = view;
        view.initLoad();
    }

    public void login() {
        // Both login handlers call dissLoad, so this stays up only while the request is pending.
        view.showLoad();
        repository.login(view.getAccount(), view.getPassword(), view.getPhone(),
                view.getCaptcha(), view.getLoginType(), view.getMobileSerialNum()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // An existing record is updated rather than replaced, so any other fields it holds
                // are kept; a new one is made only when none is stored.
                AppInfo appInfo = AppInfoStore.get("appInfo");
                if (null == appInfo) {
                    appInfo = new AppInfo();
                }

                appInfo.setAccount(view.getAccount());
                appInfo.setPassword(view.getPassword());
                appInfo.setTel(view.getPhone());
                appInfo.setLoginType(view.getLoginType());
                // The emitted String is the token; the other values are read from the view again
                // here, not captured when the request was sent.
                appInfo.setToken(s);

                AppInfoStore.put("appInfo", appInfo);
                view.dissLoad();
                view.navigateToMain();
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
                    // Fallback for errors other than ApiException, HttpException and
                    // SocketTimeoutException.
                    view.showLoginFailed();
                }
            }
        });
    }

    public void sendTelCode() {
        // No loading indicator is shown here; only showCodeSent or a failure message follows.
        repository.sendTelCode(view.getPhone()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                view.showCodeSent();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());

                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");

                } else {
                    view.showCodeFailed();
                }
            }
        });
    }
}
