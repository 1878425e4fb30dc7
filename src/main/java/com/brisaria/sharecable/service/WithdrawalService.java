/*
 * Handles withdrawal requests, the paged withdrawal history and withdrawal statistics. Each
 * WithdrawalApi call gets the inherited transform, then ResponseMapper to pull the payload out of
 * BaseResponse, then retryWhen with LoginRetryHandler. As with any cold Observable, nothing is
 * sent until subscription.
 */
package com.brisaria.sharecable.service;

import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.api.WithdrawalApi;
import com.brisaria.sharecable.home.model.bean.ExtractRecord;

import io.reactivex.Observable;

public class WithdrawalService extends SchedulerTransformer {

    private WithdrawalApi api;

    public WithdrawalService() {
        api = RetrofitClient.getInstance().create(WithdrawalApi.class);
    }

    /**
     * amount is a String posted as withdrawAmount without parsing or validation. A retry
     * resubscribes, which posts the withdrawal request again.
     */
    public Observable<String> requestWithdrawal(String amount) {
        return transform(api.withdraw(amount))
                .map(new ResponseMapper<String>())
                .retryWhen(new LoginRetryHandler<String>());
    }

    /**
     * Only paging fields are sent; pageNo and pageSize go out unchanged.
     */
    public Observable<ListData<ExtractRecord>> listWithdrawals(int pageNo, int pageSize) {
        return transform(api.queryWithdrawalList(pageNo, pageSize))
                .map(new ResponseMapper<ListData<ExtractRecord>>())
                .retryWhen(new LoginRetryHandler<ListData<ExtractRecord>>());
    }

    /**
     * Always posts the fixed string "1" as the isept field; the statistics come back as an
     * ExtractRecord.
     */
    public Observable<ExtractRecord> getWithdrawalStat() {
        return transform(api.queryWithdrawalStat("1"))
                .map(new ResponseMapper<ExtractRecord>())
                .retryWhen(new LoginRetryHandler<ExtractRecord>());
    }
}
