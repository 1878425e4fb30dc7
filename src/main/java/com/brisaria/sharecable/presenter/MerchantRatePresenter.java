/*
 * Works on one merchant's rate screen. loadMerchant gets a Merchant through updateMerchantShare
 * and fills the view with it, and submit sends the rate the view holds through
 * updateMerchantScale. Both methods put showLoad and dissLoad around their request and read the
 * merchant id from the view each time they run, so the view must have the id set before either is
 * called.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.home.model.bean.Merchant;
import com.brisaria.sharecable.home.view.activity.contract.MerchantRateView;
import com.brisaria.sharecable.service.MerchantService;
import com.brisaria.sharecable.network.ApiException;

import java.net.SocketTimeoutException;

import io.reactivex.functions.Consumer;

/**
 * Loads a merchant for sharing and submits its scale. Both calls are keyed by the view's merchant
 * id.
 */
public class MerchantRatePresenter {
    /**
     * One MerchantService used for both the fetch and the save.
     */
    private MerchantService repository;

    private MerchantRateView view;

    /**
     * initLoad() is called during construction, so the view must already be usable.
     */
    public MerchantRatePresenter(MerchantRateView view) {
        this.view = view;
        repository = new MerchantService();
        view.initLoad();
    }

    public void loadMerchant() {
        view.showLoad();
        // The call takes only the merchant id, and the Merchant it returns is what fillMerchant
        // receives.
        repository.updateMerchantShare(view.getMerchantId()).subscribe(new Consumer<Merchant>() {
            @Override
            public void accept(Merchant merchant) throws Exception {
                view.dissLoad();
                view.fillMerchant(merchant);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // dissLoad() comes before the branching, so the indicator closes on every failure
                // type.
                view.dissLoad();
                // Every failure in this load shows a message: the server text for ApiException and
                // the fixed network message otherwise, so the view gets no separate failure hook
                // here.
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }else {
                    view.showFail("网络错误");
                }
            }
        });
    }

    /**
     * Sends the view's current scale. On success, onRateSaved() closes the view.
     */
    public void submit() {
        view.showLoad();
        // Id and rate are read when submit runs, so edits made after the call are not sent.
        repository.updateMerchantScale(view.getMerchantId(),view.getRate())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // dissLoad runs before onRateSaved so the indicator is closed before the
                        // view reacts.
                        view.dissLoad();
                        view.onRateSaved();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.dissLoad();
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        }else {
                            // onSaveFailed() is reached only for failures that are neither ApiException
                            // nor one of the two network types; it is never reached on success.
                            view.onSaveFailed();
                        }
                    }
                });
    }
}
