/*
 * Drives a merchant statistics screen. It reads paging and search input from MerchantStatView,
 * fetches through StatisticRepository, and pushes either the data or an error message back. The
 * list load and the device-count load are independent requests, each with its own error handling.
 */
package com.brisaria.sharecable.statistic.presenter;

import com.brisaria.sharecable.network.ApiException;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.statistic.model.bean.StaMchData;
import com.brisaria.sharecable.statistic.model.bean.StaMerchant;
import com.brisaria.sharecable.statistic.repository.StatisticRepository;
import com.brisaria.sharecable.statistic.view.fragment.contract.MerchantStatView;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;

/**
 * 商户列表统计控制器
 */
public class MerchantListPresenter {
    private MerchantStatView view;
    private StatisticRepository repository;

    public MerchantListPresenter(MerchantStatView view) {
        this.view = view;
        // Unlike the other statistic presenters, the constructor starts no load. The view must
        // call loadMerchantList or loadMchStat itself.
        this.repository = new StatisticRepository();
    }

    /**
     * 加载商户列表
     */
    public void loadMerchantList() {
        // The page number comes from view.nextPage(), called once each time this method runs,
        // together with the current page size and search keyword.
        repository.getMerchantList(view.nextPage(), view.getPageSize(), view.getSearchKeyword())
                .subscribe(new Consumer<ListData<StaMerchant>>() {
                    @Override
                    public void accept(ListData<StaMerchant> staMerchantListData) throws Exception {
                        // The whole ListData page is passed on as received.
                        view.showMerchantList(staMerchantListData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every failure, after any message, calls refreshData.
                        if (throwable instanceof ApiException)
                            view.showFail(throwable.getMessage());
                        else if (throwable instanceof HttpException)
                            view.showFail("网络错误");
                        else if (throwable instanceof SocketTimeoutException)//链接超时
                            view.showFail("网络错误");
                        view.refreshData();
                    }
                });
    }

    /**
     * 查询商户设备数量统计
     */
    public void loadMchStat() {
        // getMchData takes nothing from the view, so it can run independently of the list's paging
        // and search state.
        repository.getMchData()
                .subscribe(new Consumer<StaMchData>() {
                    @Override
                    public void accept(StaMchData staMchData) throws Exception {
                        view.showMchStat(staMchData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only an error outside the three known types shows the empty state. API,
                        // HTTP and timeout errors show a message and never call showMerchantEmpty.
                        if (throwable instanceof ApiException)
                            view.showFail(throwable.getMessage());
                        else if (throwable instanceof HttpException)
                            view.showFail("网络错误");
                        else if (throwable instanceof SocketTimeoutException)//链接超时
                            view.showFail("网络错误");
                        else
                            view.showMerchantEmpty();
                    }
                });
    }
}
