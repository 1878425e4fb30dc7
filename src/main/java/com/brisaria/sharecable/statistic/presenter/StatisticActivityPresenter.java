/*
 * Loads one merchant's monthly figures for MchStatisticView: daily rows through loadDayData and
 * the month's total through loadTotal. Both are keyed by the view's current month and merchant id.
 * The constructor makes no request itself but calls view.initLoad() before returning.
 */
package com.brisaria.sharecable.statistic.presenter;

import com.brisaria.sharecable.network.ApiException;
import com.brisaria.sharecable.statistic.model.bean.MchDayData;
import com.brisaria.sharecable.statistic.model.bean.StaMchTotal;
import com.brisaria.sharecable.statistic.repository.StatisticRepository;
import com.brisaria.sharecable.statistic.view.activity.contract.MchStatisticView;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;
import java.util.List;

public class StatisticActivityPresenter {
    StatisticRepository repository;
    MchStatisticView view;

    public StatisticActivityPresenter(MchStatisticView view) {
        this.view = view;
        this.repository = new StatisticRepository();
        // If initLoad calls back into the presenter, the view's own reference to it is not yet
        // assigned, because this constructor has not returned.
        this.view.initLoad();
    }

    /*
    * 查询商户每日数据
    * */
    public void loadDayData() {
        // showLoad is paired with dissLoad at the start of both callbacks, so the indicator clears
        // on success and on every error.
        view.showLoad();

        // Month and merchant id are read at call time, so changing them in the view and calling
        // again fetches the new month or merchant.
        repository.getMchDayData(view.getCurrentMonth(), view.getMchId())
                .subscribe(new Consumer<List<MchDayData>>() {
                    @Override
                    public void accept(List<MchDayData> mchDayDataList) throws Exception {
                        view.dissLoad();
                        view.showDayData(mchDayDataList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.dissLoad();
                        // ApiException shows its message; any other failure shows the generic
                        // network text.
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

    /*
    * 查询商当月数据统计
    * */
    public void loadTotal() {
        // loadTotal never calls showLoad. An unmatched error calls hideLoading, while known errors
        // only show a message.
        repository.getMchTotal(view.getCurrentMonth(), view.getMchId())
                .subscribe(new Consumer<StaMchTotal>() {
                    @Override
                    public void accept(StaMchTotal staMchTotal) throws Exception {
                        view.showTotal(staMchTotal);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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
}
