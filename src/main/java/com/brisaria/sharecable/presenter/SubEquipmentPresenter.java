/*
 * Loads one page of equipment from EquipmentService using a query map built by the view, and
 * passes the page back to it. The presenter keeps no paging state of its own, so paging and
 * filters live entirely in the map the view returns. The constructor does not call initLoad, so
 * the view decides when loadSubEquipments first runs.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.service.EquipmentService;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.view.fragment.contract.SubEquipmentView;
import com.brisaria.sharecable.network.ApiException;
import retrofit2.HttpException;

import java.net.SocketTimeoutException;

/**
 * Presenter that lists sub-agent equipment from EquipmentService using the query map supplied by the
 * fragment view.
 */
public class SubEquipmentPresenter {
    /**
     * Created in the constructor and used only for the equipment list.
     */
    private EquipmentService repository;
    private SubEquipmentView view;

    public SubEquipmentPresenter(SubEquipmentView v) {
        view = v;
        repository = new EquipmentService();
    }

    public void loadSubEquipments() {
        // The map is read anew on each call, so the view must update it before asking for the next
        // page.
        repository.listLowerEquipment(view.getMap())
                .subscribe(new io.reactivex.functions.Consumer<ListData<Equipment>>() {
                    @Override
                    public void accept(ListData<Equipment> data) throws Exception {
                        // The page is passed on unchanged; nothing is kept here.
                        view.showPage(data);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ApiException and network errors show a message, while any other failure
                        // shows none and goes straight to showEmptyView.
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        }
                        // Runs on every failure, after any message: the view shows its error state
                        // when the first page failed.
                        view.showEmptyView();
                    }
                });
    }

}
