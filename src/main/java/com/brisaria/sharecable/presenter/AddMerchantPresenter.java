/*
 * Handles the two requests on the add-merchant form: sending a code to the entered phone, and
 * submitting the merchant fields as a map. Both go through one MerchantService created in the
 * constructor, which also calls initLoad, so the view must be ready before this presenter is
 * built. Each callback reports to the view. Server and network errors show a message, and any
 * other failure calls a failure hook specific to that method instead.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.service.MerchantService;
import com.brisaria.sharecable.home.view.activity.contract.AddMerchantView;
import com.brisaria.sharecable.network.ApiException;
import retrofit2.HttpException;

import java.net.SocketTimeoutException;

/**
 * Presenter for the AddMerchantView. The code goes through sendMerchantCode, the submit through
 * addMerchant, with inputs from the view.
 */
public class AddMerchantPresenter {
    private MerchantService repository;
    private AddMerchantView view;

    public AddMerchantPresenter(AddMerchantView v) {
        view = v;
        repository = new MerchantService();
        // Runs while the presenter is still being built, so view methods are called before the
        // constructor returns.
        view.initLoad();
    }


    /**
     * Sends the view's phone. The returned string is not read, and success only calls
     * onCodeSent.
     */
    public void sendCode() {
        repository.sendMerchantCode(view.getPhone())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                        view.onCodeSent();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A server or network error shows a message and skips onCodeFailed; only
                        // other failures reach it.
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        } else {
                            view.onCodeFailed();
                        }
                    }
                });
    }

    /**
     * Sends the view's map, with showLoad before the request and dissLoad in both callbacks. On
     * success the returned string is ignored and onMerchantAdded is called.
     */
    public void addMerchant() {
        view.showLoad();
        // The map is passed exactly as the view returns it, and the presenter adds or checks
        // nothing.
        repository.addMerchant(view.getMap())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                        view.dissLoad();
                        view.onMerchantAdded();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // dissLoad comes before the branch, so the indicator closes whatever the
                        // failure type.
                        view.dissLoad();
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        } else {
                            // Not called for ApiException or network errors, which only show a
                            // message.
                            view.onAddFailed();
                        }
                    }
                });
    }

}
