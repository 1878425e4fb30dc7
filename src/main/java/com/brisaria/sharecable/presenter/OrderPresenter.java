/*
 * Loads one order by its order number for an OrderView and wraps the request in the view's loading
 * indicator. The constructor calls initLoad at once, so the view must be ready to set up its
 * loading display when the presenter is built. loadOrder shows the indicator before the request,
 * and each outcome dismisses it before showing the order, a message or the empty state.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.service.OrderService;
import com.brisaria.sharecable.home.model.bean.Order;
import com.brisaria.sharecable.home.view.activity.contract.OrderView;
import com.brisaria.sharecable.network.ApiException;
import retrofit2.HttpException;

import java.net.SocketTimeoutException;

public class OrderPresenter {
    private OrderService repository;
    private OrderView view;

    public OrderPresenter(OrderView v) {
        view = v;
        repository = new OrderService();
        view.initLoad();
    }

    public void loadOrder() {
        view.showLoad();
        repository.getOrder(view.getOrderNo())
                .subscribe(new io.reactivex.functions.Consumer<Order>() {
                    @Override
                    public void accept(Order data) throws Exception {
                        // The indicator is dismissed before the order is shown, on success and
                        // failure alike.
                        view.dissLoad();
                        view.showOrder(data);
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
                            // Other errors show no message, only the empty state.
                            view.showEmpty();
                        }
                    }
                });
    }

}
