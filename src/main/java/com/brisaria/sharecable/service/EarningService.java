/*
 * Exposes the earnings list and earnings totals. Each method sends the caller's parameter map to
 * an EarningApi call, then chains the inherited transform, ResponseMapper unwrapping and
 * LoginRetryHandler retries. No request is made until the caller subscribes.
 */
package com.brisaria.sharecable.service;

import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.api.EarningApi;
import com.brisaria.sharecable.home.model.bean.Earning;
import com.brisaria.sharecable.home.model.bean.EarningTotal;

import io.reactivex.Observable;

import java.util.Map;

public class EarningService extends SchedulerTransformer {

    /**
     * Built once in the constructor and reused by both methods.
     */
    private EarningApi api;

    public EarningService() {
        api = RetrofitClient.getInstance().create(EarningApi.class);
    }

    /**
     * The map is posted unchanged as form fields through FieldMap, so any paging or filter keys
     * must already be in it. A retry resubscribes and sends the same map again.
     */
    public Observable<ListData<Earning>> listEarnings(Map<String, Object> params) {
        return transform(api.queryEarningList(params))
                .map(new ResponseMapper<ListData<Earning>>())
                .retryWhen(new LoginRetryHandler<ListData<Earning>>());
    }

    public Observable<EarningTotal> getEarningTotal(Map<String, Object> params) {
        return transform(api.queryEarningTotal(params))
                .map(new ResponseMapper<EarningTotal>())
                .retryWhen(new LoginRetryHandler<EarningTotal>());
    }
}
