/*
 * Feeds the agent statistics fragment with three datasets from StatisticRepository: the share
 * summary, the device counts, and a per-day share list for the view's date range. The device
 * counts are chained behind the share summary, because loadShareStatistics calls loadDeviceList
 * only after its own success. The day list loads on its own. The constructor calls view.initLoad()
 * before returning and starts no request itself.
 */
package com.brisaria.sharecable.statistic.presenter;

import com.brisaria.sharecable.network.ApiException;
import com.brisaria.sharecable.statistic.model.bean.MchDayData;
import com.brisaria.sharecable.statistic.model.bean.StaEquipment;
import com.brisaria.sharecable.statistic.model.bean.StaShare;
import com.brisaria.sharecable.statistic.repository.StatisticRepository;
import com.brisaria.sharecable.statistic.view.fragment.contract.StatisticView;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;
import java.util.List;

/**
 * 统计fragment控制器
 */
public class StatisticFragmentPresenter {
    private StatisticView view;
    private StatisticRepository repository;

    public StatisticFragmentPresenter(StatisticView view) {
        this.view = view;
        this.repository = new StatisticRepository();
        // Runs before the constructor returns, so a view that calls back into the presenter from
        // initLoad does not yet hold a reference to it.
        view.initLoad();
    }

    /**
     * 加载代理商设备统计数据
     */
    public void loadDeviceList() {
        repository.getEquipmentList()
                .subscribe(new Consumer<List<StaEquipment>>() {
                    @Override
                    public void accept(List<StaEquipment> equipments) throws Exception {
                        // An empty list still reaches showEquipmentStat; only the error path can
                        // call hideLoading.
                        view.showEquipmentStat(equipments);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ApiException shows its own message. HttpException and SocketTimeoutException both
                        // show the same generic network error text. Any other error only hides the
                        // loading indicator, with no message.
                        if (throwable instanceof ApiException)
                            view.showFail(throwable.getMessage());
                        else if (throwable instanceof HttpException)
                            view.showFail("网络错误");
                        else if (throwable instanceof SocketTimeoutException)//链接超时
                            view.showFail("网络错误");
                        else
                            view.hideLoading();
                    }
                });
    }

    /**
     * 代理商分成数据
     */
    public void loadShareStatistics() {
        repository.getShareData()
                .subscribe(new Consumer<StaShare>() {
                    @Override
                    public void accept(StaShare staShare) throws Exception {
                        // showShareStat runs before loadDeviceList, so the share figures appear
                        // first. If showShareStat throws, RxJava sends that exception to the error
                        // consumer below, and the device load never starts.
                        view.showShareStat(staShare);
                        //此时代理商分成请求成功,发起设备统计请求
                        loadDeviceList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed share request never reaches loadDeviceList, so an error here
                        // also leaves the device stats unloaded. Only unmatched errors show the
                        // empty state.
                        if (throwable instanceof ApiException)
                            view.showFail(throwable.getMessage());
                        else if (throwable instanceof HttpException)
                            view.showFail("网络错误");
                        else if (throwable instanceof SocketTimeoutException)//链接超时
                            view.showFail("网络错误");
                        else
                            view.showEmpty();
                    }
                });
    }

    /**
     * 加载日度分成统计列表
     */
    public void loadAgentDayList() {
        // The start and end dates are read from the view at call time and sent as the range of
        // days to report.
        repository.getAgentDayList(view.getStartDate(), view.getEndDate())
                .subscribe(new Consumer<List<MchDayData>>() {
                    @Override
                    public void accept(List<MchDayData> mchDayData) throws Exception {
                        view.showDayStat(mchDayData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error path ends in showFail. Unlike the other two loads, nothing
                        // here hides a loading indicator or shows an empty state.
                        if (throwable instanceof ApiException)
                            view.showFail(throwable.getMessage());
                        else if (throwable instanceof HttpException)
                            view.showFail("网络错误");
                        else if (throwable instanceof SocketTimeoutException)//链接超时
                            view.showFail("网络错误");
                        else
                            view.showFail("网络错误");
                    }
                });
    }
}
