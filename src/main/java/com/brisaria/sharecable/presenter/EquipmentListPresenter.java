package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.view.fragment.contract.EquipmentView;
import com.brisaria.sharecable.service.EquipmentService;
import com.brisaria.sharecable.network.ApiException;

import java.net.SocketTimeoutException;

import d.a.p.d_2;

/**
 * Loads the equipment list using the query map the view supplies when the call is made.
 */
public class EquipmentListPresenter {
    private EquipmentService repository;
    private EquipmentView view;

    public EquipmentListPresenter(EquipmentView view) {
        this.view = view;
        repository = new EquipmentService();
    }

    public void loadEquipmentList() {
        repository.listLowerEquipment(view.getMap()).a(new d_2<ListData<Equipment>>() {
            @Override
            public void a(ListData<Equipment> equipmentListData) throws Exception {
                view.showEquipmentList(equipmentListData);
            }
        }, new d_2<Throwable>() {
            @Override
            public void a(Throwable throwable) throws Exception {
                // finishRefresh() follows every failure, whether or not a message was shown. The
                // success path does not call it.
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof j.i_2 || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }
                view.finishRefresh();
            }
        });
    }
}
