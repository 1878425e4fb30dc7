package com.brisaria.sharecable.transfer.presenter;

import com.brisaria.sharecable.network.ApiException;
import com.brisaria.sharecable.service.OrderService;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.home.repository.HomeRepository;
import com.brisaria.sharecable.transfer.view.activity.contract.EquipmentModelView;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;
import java.util.List;

public class EquipmentPresenter {

    /**
     * Models come from OrderService and equipment pages come from HomeRepository. Both are created
     * once per presenter.
     */
    private EquipmentModelView view;
    private HomeRepository repository;
    private OrderService api;

    public EquipmentPresenter(EquipmentModelView view) {
        this.view = view;
        repository=new HomeRepository();
        api=new OrderService();
    }

    public void loadModels() {
        // The model list is fetched whole, with no page number or size.
        api.listModels().subscribe(new Consumer<List<Model>>() {
            @Override
            public void accept(List<Model> models) throws Exception {
                view.showModels(models);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // ApiException shows its own message, and HttpException or a socket timeout shows the fixed
                // network-error text. Any other throwable calls onModelsFailed.
                if(throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }else {
                    view.onModelsFailed();
                }
            }
        });
    }

    public void loadEquipments() {
        // All five filters are read from the view at call time. They are passed in this order:
        // page number, page size, bind status, model, search text.
        repository.queryEquipmentList(
                view.nextPage(),
                view.getPageSize(),
                view.getEquipmentStatus(),
                view.getModelNo(),
                view.getSearchKey())
                .subscribe(new Consumer<ListData<Equipment>>() {
                    @Override
                    public void accept(ListData<Equipment> data) throws Exception {
                        view.showEquipments(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This follows loadModels for the message, but every failure then leads
                        // to onEquipmentsFailed; an unmatched throwable shows no message.
                        if(throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        }
                        view.onEquipmentsFailed();
                    }
                });
    }

}
