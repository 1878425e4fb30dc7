/*
 * Loads order totals and pages of orders for an OrderView. The view's scope picks the service
 * calls: 0 uses getOrderTotal and listOrders, and any other value uses getLowerOrderTotal and
 * listLowerOrders, with the same parameters from the view either way. Results go to showOrderTotal
 * and showOrders. Failures in both methods show an ApiException message or a network message.
 * After that, loadOrderTotal shows empty totals only for unclassified errors, while loadOrders
 * shows the empty view and reports to Bugly for every error.
 */
package com.brisaria.sharecable.presenter;

import com.tencent.bugly.crashreport.CrashReport;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.service.OrderService;
import com.brisaria.sharecable.home.model.bean.Order;
import com.brisaria.sharecable.home.model.bean.OrderTotal;
import com.brisaria.sharecable.home.view.fragment.contract.OrderView;
import com.brisaria.sharecable.network.ApiException;
import retrofit2.HttpException;

import java.net.SocketTimeoutException;

public class OrderListPresenter {
    private OrderService repository;
    private OrderView view;

    public OrderListPresenter(OrderView v) {
        view = v;
        repository = new OrderService();
    }

    /**
     * The scope is read once per call, so a scope of 2 takes the same path as 1, and only 0
     * reaches getOrderTotal.
     */
    public void loadOrderTotal() {
        (view.getScope() == 0
                ? repository.getOrderTotal(view.getTotalParams())
                : repository.getLowerOrderTotal(view.getTotalParams())).subscribe(new io.reactivex.functions.Consumer<OrderTotal>() {
            @Override
            public void accept(OrderTotal data) throws Exception {
                view.showOrderTotal(data);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An ApiException here shows the server's message and not the empty totals.
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                } else {
                    // Unclassified failures show zero totals. Nothing is reported to Bugly
                    // here, unlike in loadOrders.
                    view.showEmptyTotal();
                }
            }
        });
    }

    /**
     * getNextPageParams is read once per call, and the scope check is the same as in
     * loadOrderTotal, so totals and list always come from the same pair of endpoints for a given
     * scope.
     */
    public void loadOrders() {
        (view.getScope() == 0
                ? repository.listOrders(view.getNextPageParams())
                : repository.listLowerOrders(view.getNextPageParams())).subscribe(new io.reactivex.functions.Consumer<ListData<Order>>() {
            @Override
            public void accept(ListData<Order> data) throws Exception {
                view.showOrders(data);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }
                // showEmptyView and the Bugly report run for every failure, after any message has
                // been shown.
                view.showEmptyView();
                CrashReport.postCatchedException(throwable);
            }
        });
    }

}
