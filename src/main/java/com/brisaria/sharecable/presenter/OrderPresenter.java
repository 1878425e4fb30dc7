package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.service.OrderService;
import com.brisaria.sharecable.home.model.bean.Order;
import com.brisaria.sharecable.home.view.activity.contract.OrderView;
import com.brisaria.sharecable.network.ApiException;
import j.i_2;

import java.net.SocketTimeoutException;

/**
 * Presenter that loads one order by its number. initLoad is called on the view from the
 * constructor.
 */
public class OrderPresenter {
    private OrderService repository;
    private OrderView view;

    public OrderPresenter(OrderView v) {
        view = v;
        repository = new OrderService();
        view.initLoad();
    }

    /**
     * showLoad comes first, and dissLoad runs in both callbacks, so the indicator closes on
     * success and on every failure.
     */
    public void loadOrder() {
        view.showLoad();
        repository.getOrder(view.getOrderNo())
                .a(new d.a.p.d_2<Order>() {
                    @Override
                    public void a(Order data) throws Exception {
                        view.dissLoad();
                        view.showOrder(data);
                    }
                }, new d.a.p.d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        view.dissLoad();
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof i_2 || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        } else {
                            // Unclassified failures show the empty state.
                            view.showEmpty();
                        }
                    }
                });
    }

}
