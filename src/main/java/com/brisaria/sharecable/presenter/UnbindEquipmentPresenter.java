/*
 * Backs an unbind-equipment screen with three operations: loading the model list, paging through a
 * merchant's devices, and unbinding selected devices. Each operation reads its inputs from the
 * view when it runs, so the view holds the keyword, filters, paging and selection. Only
 * unbindEquipment shows a loading indicator; the two loads report straight to the view. Failures
 * follow the common split: a server message, a fixed network message, or a fallback specific to
 * the method.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.service.MerchantService;
import com.brisaria.sharecable.service.OrderService;
import com.brisaria.sharecable.home.repository.HomeRepository;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.home.view.activity.contract.EquipmentModelView;
import com.brisaria.sharecable.network.ApiException;
import retrofit2.HttpException;

import java.net.SocketTimeoutException;
import java.util.List;

/**
 * Presenter that uses three services: models come from OrderService, unbinding goes through
 * MerchantService, and the equipment list comes from HomeRepository. initLoad is called on the
 * view from the constructor.
 */
public class UnbindEquipmentPresenter {
    /**
     * Used only for the paged device query.
     */
    private HomeRepository homeRepository;
    /**
     * Used only for the model list.
     */
    private OrderService orderRepository;
    /**
     * Used only for the unbind call.
     */
    private MerchantService merchantRepository;
    private EquipmentModelView view;

    public UnbindEquipmentPresenter(EquipmentModelView v) {
        view = v;
        homeRepository = new HomeRepository();
        orderRepository = new OrderService();
        merchantRepository = new MerchantService();
        // Called after all three services exist, as the last step of construction.
        view.initLoad();
    }

    /**
     * Loads the model list with no loading indicator. Unclassified failures show the error state.
     */
    public void loadModels() {
        orderRepository.listModels()
                .subscribe(new io.reactivex.functions.Consumer<List<Model>>() {
                    @Override
                    public void accept(List<Model> data) throws Exception {
                        view.showModels(data);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        } else {
                            // Reached only when the failure is not ApiException, HTTP or timeout;
                            // those three show a message and do not set the error state.
                            view.showError();
                        }
                    }
                });
    }

    /**
     * Sends an unbind request for the view's keyword and device id, with a loading indicator
     * around it.
     */
    public void unbindEquipment() {
        // showLoad runs before the request, and both callbacks call dissLoad first.
        view.showLoad();
        // Keyword and device ids are read when the method runs, so the selection must be final
        // before it is called.
        merchantRepository.unbindMerchantDevices(view.getKeyword(), view.getDeviceIds())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                        view.dissLoad();
                        // On success the returned string is ignored and the view switches to its
                        // empty state.
                        view.showEmpty();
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
                            // Unclassified failures trigger onRefresh.
                            view.onRefresh();
                        }
                    }
                });
    }

    /**
     * Loads one page of equipment filtered by keyword, model number and getSn, all read from the
     * view at call time.
     */
    public void loadEquipments() {
        // All five arguments are read when the method runs, so the view must advance its page
        // number between calls to get the next page.
        homeRepository.queryMerchantDevices(view.getPageSize(), view.getPageNum(), view.getKeyword(), view.getModelNo(), view.getSn())
                .subscribe(new io.reactivex.functions.Consumer<ListData<Equipment>>() {
                    @Override
                    public void accept(ListData<Equipment> data) throws Exception {
                        // The page is passed on unchanged; no earlier pages are kept here.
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
                        // Every failure clears the loading state, after any message.
                        view.hideLoading();
                    }
                });
    }
}
