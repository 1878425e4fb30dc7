/*
 * Loads a device list from EquipmentService with the query map that the EquipmentView provides,
 * and passes the result or the failure back to that view. A failure shows the service's message
 * for an ApiException or a fixed network-error text for an HTTP error or timeout. Any other error
 * type shows no message.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.view.fragment.contract.EquipmentView;
import com.brisaria.sharecable.service.EquipmentService;
import com.brisaria.sharecable.network.ApiException;

import java.net.SocketTimeoutException;

import io.reactivex.functions.Consumer;

public class EquipmentListPresenter {
    private EquipmentService repository;
    private EquipmentView view;

    public EquipmentListPresenter(EquipmentView view) {
        this.view = view;
        repository = new EquipmentService();
    }

    public void loadEquipmentList() {
        repository.listEquipment(view.getMap()).subscribe(new Consumer<ListData<Equipment>>() {
            @Override
            public void accept(ListData<Equipment> equipmentListData) throws Exception {
                view.showEquipments(equipmentListData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }
                // finishRefresh() runs after every failure, including errors that showed nothing;
                // the success branch leaves it uncalled.
                view.finishRefresh();
            }
        });
    }
}
