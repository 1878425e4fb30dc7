/*
 * Connects a merchant list view to HomeRepository: it reads paging and selection values from the
 * view, starts a repository call, and routes the result or the error back to view callbacks. The
 * view and repository are fixed in the constructor and shared by both operations. Nothing here
 * enforces an order between the two operations.
 */
package com.brisaria.sharecable.transfer.presenter;

import com.brisaria.sharecable.network.ApiException;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Merchant;
import com.brisaria.sharecable.home.repository.HomeRepository;
import com.brisaria.sharecable.transfer.view.activity.contract.MerchantListView;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;

/**
 * 转移设备
 */
public class MerchantPresenter {
    private MerchantListView view;
    private HomeRepository repository;

    public MerchantPresenter(MerchantListView view) {
        this.view = view;
        // Each presenter builds its own repository instead of receiving one.
        repository = new HomeRepository();
    }

    /**
     * A successful transfer is reported to the view rather than any returned text.
     */
    public void submit(){
        // The devices are passed first and the merchant second, as transferDevice takes them.
        repository.transferDevice(view.getDeviceStr(),view.getMchId()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                view.onTransferSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // ApiException shows its own message, and HttpException or a socket timeout shows the fixed
                // network-error text. Any other throwable calls onTransferFailed.
                if(throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }else {
                    view.onTransferFailed();
                }
            }
        });
    }

    /**
     * nextPage() is read each time this runs, so the view alone decides which page is fetched.
     */
    public void loadMerchants() {
        // The page number is passed first, then the page size.
        repository.queryMerchantList(
                view.nextPage(),
                view.getPageSize())
                .subscribe(new Consumer<ListData<Merchant>>() {
                    @Override
                    public void accept(ListData<Merchant> data) throws Exception {
                        view.showMerchants(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This uses the same message rules as submit but has no else branch, so an
                        // unmatched throwable shows no message.
                        if(throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        }
                        // This runs after any message, so an ApiException or a network error also
                        // calls onMerchantsFailed, unlike submit, where onTransferFailed runs only
                        // for an unmatched throwable.
                        view.onMerchantsFailed();
                    }
                });
    }
}
