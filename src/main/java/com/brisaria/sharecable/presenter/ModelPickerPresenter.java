/*
 * Fetches the list of models from OrderService and shows it in a picker view. There is one request
 * and no loading indicator. On success the list goes to showModels, server and network errors show
 * a message, and other failures fall back to showEmpty. Unlike several presenters here, the
 * constructor does not call initLoad, so the view decides when loading starts.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.service.OrderService;
import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.home.view.activity.contract.ModelListPickerView;
import com.brisaria.sharecable.network.ApiException;
import retrofit2.HttpException;

import java.net.SocketTimeoutException;
import java.util.List;

/**
 * Presenter that loads the model list for the ModelListPickerView. The models come from
 * OrderService.
 */
public class ModelPickerPresenter {
    /**
     * OrderService instance created for this presenter and used only for listModels.
     */
    private OrderService repository;
    private ModelListPickerView view;

    public ModelPickerPresenter(ModelListPickerView v) {
        view = v;
        repository = new OrderService();
    }

    /**
     * The request takes no input from the view, so repeated calls send the same request.
     */
    public void loadModels() {
        repository.listModels()
                .subscribe(new io.reactivex.functions.Consumer<List<Model>>() {
                    @Override
                    public void accept(List<Model> data) throws Exception {
                        // The list is passed as received; the presenter neither filters nor caches
                        // it.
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
                            // Failures outside the three handled kinds leave the picker in its
                            // empty state.
                            view.showEmpty();
                        }
                    }
                });
    }


}
