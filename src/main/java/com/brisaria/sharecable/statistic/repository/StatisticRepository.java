/*
 * Builds the statistics request chains, one method per StatisticApiService endpoint. Each chain is
 * wrapped by applySchedulers, unwrapped by ResponseMapper, and retried through LoginRetryHandler.
 * The return types show the payload shapes: plain lists for equipment and day data, a ListData
 * page for merchants, and single objects for merchant data, share data and monthly totals. Callers
 * subscribe to run a request, and the repository holds only the API proxy, never results.
 */
package com.brisaria.sharecable.statistic.repository;

import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.statistic.api.StatisticApiService;
import com.brisaria.sharecable.statistic.model.bean.MchDayData;
import com.brisaria.sharecable.statistic.model.bean.StaEquipment;
import com.brisaria.sharecable.statistic.model.bean.StaMchData;
import com.brisaria.sharecable.statistic.model.bean.StaMchTotal;
import com.brisaria.sharecable.statistic.model.bean.StaMerchant;
import com.brisaria.sharecable.statistic.model.bean.StaShare;

import io.reactivex.Observable;

import java.util.List;

public class StatisticRepository extends SchedulerTransformer {

    private StatisticApiService api;

    public StatisticRepository() {
        this.api = RetrofitClient.getInstance().create(StatisticApiService.class);
    }

    public Observable<List<StaEquipment>> getEquipmentList() {
        // getEquipmentList, getMchData and getShareData take no arguments and pass the same fixed
        // string to their endpoints.
        return applySchedulers(api.queryDeviceStatistics("1"))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    public Observable<StaMchData> getMchData() {
        return applySchedulers(api.queryMerchantDeviceStatistics("1"))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }


    public Observable<StaShare> getShareData() {
        return applySchedulers(api.queryAgentShare("1"))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    public Observable<ListData<StaMerchant>> getMerchantList(int page, int limit, String name) {
        // page, limit and name pass through unchanged, so paging arithmetic such as working out
        // the next page is left to the caller.
        return applySchedulers(api.queryMerchantStatistics(page, limit, name))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    public Observable<List<MchDayData>> getMchDayData(String month, String mchId) {
        // month and mchId go to queryMerchantDayShare in that order, and getMchTotal passes the
        // same pair to a different endpoint that returns one summary object.
        return applySchedulers(api.queryMerchantDayShare(month, mchId))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    public Observable<StaMchTotal> getMchTotal(String month, String mchId) {
        return applySchedulers(api.queryMerchantMonthTotal(month, mchId))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /**
     * Calls queryAgentDayShare, not queryMerchantDayShare, though both take two strings and
     * return List<MchDayData>.
     */
    public Observable<List<MchDayData>> getAgentDayList(String beginDate, String endDate) {
        return applySchedulers(api.queryAgentDayShare(beginDate, endDate))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }
}
