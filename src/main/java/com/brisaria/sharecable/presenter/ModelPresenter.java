package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.home.view.activity.contract.ModelListView;
import com.brisaria.sharecable.service.OrderService;
import com.brisaria.sharecable.network.ApiException;

import java.net.SocketTimeoutException;
import java.util.List;

import d.a.p.d_2;

/**
 * Lists models through OrderService. Unlike most presenters here, its constructor does not call
 * initLoad() on the view.
 */
public class ModelPresenter {

    private ModelListView view;
    private OrderService repository;

    public ModelPresenter(ModelListView view) {
        this.view = view;
        repository = new OrderService();
    }

    public void loadModels() {
        repository.listModels().a(new d_2<List<Model>>() {
            @Override
            public void a(List<Model> models) throws Exception {
                view.showModels(models);
            }
        }, new d_2<Throwable>() {
            @Override
            public void a(Throwable throwable) throws Exception {
                // Any failure outside ApiException and the two network types calls showEmpty()
                // without a message.
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof j.i_2 || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }else {
                    view.showEmpty();
                }
            }
        });
    }
}
