package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.service.EquipmentService;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.view.fragment.contract.EquipmentListView;
import com.brisaria.sharecable.network.ApiException;
import j.i_2;

import java.net.SocketTimeoutException;

/**
 * Presenter that lists nearby equipment from EquipmentService using the query map supplied by the
 * fragment view.
 */
public class NearbyEquipmentPresenter {
    private EquipmentService repository;
    private EquipmentListView view;

    public NearbyEquipmentPresenter(EquipmentListView v) {
        view = v;
        repository = new EquipmentService();
    }

    public void loadNearbyEquipments() {
        repository.listEquipment(view.getMap())
                .a(new d.a.p.d_2<ListData<Equipment>>() {
                    @Override
                    public void a(ListData<Equipment> data) throws Exception {
                        view.showEquipments(data);
                    }
                }, new d.a.p.d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof i_2 || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        }
                        // Runs on every failure, after any message, so the loading state is always
                        // cleared. There is no separate error state.
                        view.hideLoading();
                    }
                });
    }

}
