/*
 * Fetches the list of models through OrderService and hands it to a ModelListView. A failure shows
 * the service's message for an ApiException or a fixed network-error text for an HTTP error or
 * socket timeout; any other error switches the view to its empty state with showEmpty().
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.home.view.activity.contract.ModelListView;
import com.brisaria.sharecable.service.OrderService;
import com.brisaria.sharecable.network.ApiException;

import java.net.SocketTimeoutException;
import java.util.List;

import io.reactivex.functions.Consumer;

public class ModelPresenter {

    private ModelListView view;
    private OrderService repository;

    public ModelPresenter(ModelListView view) {
        this.view = view;
        repository = new OrderService();
    }

    public void loadModels() {
        // The request takes no parameters, so each call repeats the same request and passes the
        // whole result to showModels().
        repository.listModels().subscribe(new Consumer<List<Model>>() {
            @Override
            public void accept(List<Model> models) throws Exception {
                view.showModels(models);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }else {
                    view.showEmpty();
                }
            }
        });
    }
}
