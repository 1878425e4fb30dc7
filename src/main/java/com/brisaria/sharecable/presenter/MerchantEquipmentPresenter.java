/*
 * Drives an equipment screen keyed by one keyword from the view: one call finds the merchant, one
 * pages through its leased equipment, and one lists its charge packages. The three requests are
 * independent and can run in any order. Each reads the keyword when it runs, so a changed keyword
 * affects only later calls. loadMerchant and loadCharges put showLoad and dissLoad around their
 * requests, while loadEquipments shows no indicator and calls onRefresh on every failure. Every
 * failure path shows the server message for ApiException and a fixed network message for HTTP or
 * timeout errors.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.service.MerchantService;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentCharges;
import com.brisaria.sharecable.home.model.bean.Merchant;
import com.brisaria.sharecable.home.view.activity.contract.EquipmentListView;
import com.brisaria.sharecable.network.ApiException;
import retrofit2.HttpException;

import java.net.SocketTimeoutException;
import java.util.List;

/**
 * Presenter that fetches merchant, leased-equipment and package data through MerchantService and
 * passes results or failures to the EquipmentListView.
 */
public class MerchantEquipmentPresenter {
    /**
     * A single MerchantService used by all three loads.
     */
    private MerchantService repository;
    private EquipmentListView view;

    /**
     * Calls initLoad on the view during construction, so the view must be ready to take that call
     * before it creates this presenter.
     */
    public MerchantEquipmentPresenter(EquipmentListView v) {
        view = v;
        repository = new MerchantService();
        view.initLoad();
    }

    /**
     * Looks up the merchant for the view's keyword, with showLoad before the request and dissLoad
     * in both callbacks.
     */
    public void loadMerchant() {
        view.showLoad();
        repository.getMerchant(view.getKeyword())
                .subscribe(new io.reactivex.functions.Consumer<Merchant>() {
                    @Override
                    public void accept(Merchant data) throws Exception {
                        view.dissLoad();
                        // The merchant found is handed to filterByMerchant rather than shown
                        // directly.
                        view.filterByMerchant(data);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // dissLoad runs before any branch so the loading indicator is closed for
                        // every kind of failure.
                        view.dissLoad();
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        } else {
                            // Only failures other than ApiException, HTTP and timeout errors reach
                            // showError; those three show a message instead.
                            view.showError();
                        }
                    }
                });
    }

    /**
     * Loads one page of leased equipment using the page size, page number and keyword the view
     * holds at call time. No loading indicator is shown here.
     */
    public void loadEquipments() {
        // Page size comes before page number in this call, so any change here must keep that
        // order.
        repository.listLeasedEquipment(view.getPageSize(), view.getPageNum(), view.getKeyword())
                .subscribe(new io.reactivex.functions.Consumer<ListData<Equipment>>() {
                    @Override
                    public void accept(ListData<Equipment> data) throws Exception {
                        // The page is passed on unchanged; the presenter keeps no list of earlier
                        // pages.
                        view.showEquipments(data);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        }
                        // Every failure ends in onRefresh, after any message.
                        view.onRefresh();
                    }
                });
    }

    /**
     * Loads the merchant's charge packages for the keyword, with a loading indicator around the
     * request.
     */
    public void loadCharges() {
        view.showLoad();
        repository.listMerchantPackages(view.getKeyword())
                .subscribe(new io.reactivex.functions.Consumer<List<EquipmentCharges>>() {
                    @Override
                    public void accept(List<EquipmentCharges> data) throws Exception {
                        view.dissLoad();
                        // The package list goes to showCharges as received, even when it is empty.
                        view.showCharges(data);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.dissLoad();
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        } else {
                            // hideLoading runs only for failures other than ApiException, HTTP and
                            // timeout errors; dissLoad above has already run for every failure.
                            view.hideLoading();
                        }
                    }
                });
    }
}
