/*
 * Drives a device recycle screen for a lower-level agent. It loads the model list, pages through
 * that agent's recoverable devices with brand and search filters, and recycles the selected
 * devices. Models come from OrderService and both device calls go through HomeRepository, with
 * every input read from the view when a method runs. The agent id is read for both the device
 * query and the recycle call, so both use whatever agent the view holds at the time. Only recycle
 * puts showLoad and dissLoad around its request.
 */
package com.brisaria.sharecable.recycle.presenter;

import com.brisaria.sharecable.agent.view.activity.contract.EquipmentModelView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.home.repository.HomeRepository;
import com.brisaria.sharecable.network.ApiException;
import com.brisaria.sharecable.service.OrderService;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;
import java.util.List;

/**
 * 设备回收控制器: 机型来自OrderService, 下级代理商的设备与回收来自HomeRepository
 */
public class RecyclePresenter {
    /**
     * Source of every query input and target of every result.
     */
    private EquipmentModelView view;
    private HomeRepository repository;
    /**
     * Despite its name, holds the OrderService used only for listModels.
     */
    private OrderService api;

    public RecyclePresenter(EquipmentModelView view) {
        this.view = view;
        this.repository = new HomeRepository();
        this.api = new OrderService();
        view.initLoad();
    }

    /**
     * 加载机型
     */
    public void loadModels() {
        api.listModels().subscribe(new Consumer<List<Model>>() {
            @Override
            public void accept(List<Model> models) throws Exception {
                view.showModels(models);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                } else {
                    // Runs only for failures other than ApiException, HTTP and timeout errors.
                    view.onModelsFailed();
                }
            }
        });
    }

    /**
     * 加载下级代理商下一页设备
     */
    public void loadEquipments() {
        // Page number comes before page size here, followed by agent id, brand and search key, all
        // read at call time.
        repository.queryRecoveryDevices(view.getPageNo(), view.getPageSize(), view.getAgentId(),
                view.getBrand(), view.getSearchKey())
                .subscribe(new Consumer<ListData<Equipment>>() {
                    @Override
                    public void accept(ListData<Equipment> equipments) throws Exception {
                        view.showEquipments(equipments);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException)
                            view.showFail(throwable.getMessage());
                        else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException)
                            view.showFail("网络错误");
                        // Runs for every failure, after any message; in the model and recycle
                        // paths the fallback replaces the message instead.
                        view.onEquipmentsFailed();
                    }
                });
    }

    /**
     * 回收选中设备
     */
    public void recycle() {
        view.showLoad();
        // The device string is passed exactly as the view builds it, with the agent id read at the
        // same moment.
        repository.unTransferDevice(view.getDeviceStr(), view.getAgentId())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.dissLoad();
                        view.onRecycleSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // dissLoad comes before the branch, so the indicator closes for every
                        // failure type.
                        view.dissLoad();
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        } else {
                            view.onRecycleFailed();
                        }
                    }
                });
    }
}
