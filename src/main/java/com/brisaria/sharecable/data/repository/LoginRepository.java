/*
 * Exposes the login API calls as Observables of String, each built the same way: applySchedulers,
 * then ResponseMapper, then LoginRetryHandler through retryWhen.
 */
package com.brisaria.sharecable.data.repository;

import com.brisaria.sharecable.data.api.LoginApi;
import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;

import io.reactivex.Observable;

public class LoginRepository extends SchedulerTransformer {
    private LoginApi api;

    public LoginRepository(){
        this.api = RetrofitClient.getInstance().create(LoginApi.class);
    }

    public Observable<String> sendTelCode(String tel){
        return applySchedulers(api.requestTelCode(tel)).map(new ResponseMapper()).retryWhen(new LoginRetryHandler());
    }
    public Observable<String> login(String account , String password, String tel, String inputCode, String loginType, String mobileSerialNum){
        // A retry resubscribes to the whole chain, so the login request is sent again with the
        // same six arguments.
        return applySchedulers(api.login(account,password,tel,inputCode,loginType,mobileSerialNum)).map(new ResponseMapper()).retryWhen(new LoginRetryHandler());
    }
}
