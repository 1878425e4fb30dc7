/*
 * Builds the basic-info request chain. The API call is wrapped by the inherited applySchedulers,
 * ResponseMapper unwraps the BaseResponse to BasicInfo, and LoginRetryHandler, through retryWhen,
 * decides whether the chain is resubscribed after an error.
 */
package com.brisaria.sharecable.basicinfo.repository;

import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;
import com.brisaria.sharecable.basicinfo.api.BasicInfoApi;
import com.brisaria.sharecable.main.model.bean.BasicInfo;

import io.reactivex.Observable;

public class BasicInfoRepository extends SchedulerTransformer {

    private BasicInfoApi api;

    public BasicInfoRepository() {
        this.api = RetrofitClient.getInstance().create(BasicInfoApi.class);
    }

    public Observable<BasicInfo> getBasicInfo() {
        // retryWhen comes after map, so errors raised while unwrapping the response reach the
        // handler as well.
        return applySchedulers(api.queryOneBasicData("1"))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }
}
