package com.brisaria.sharecable.data.repository;

import com.brisaria.sharecable.data.api.LoginApi;
import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;

import d.a.g_2;

/**
 * Same chain as the other repositories: applySchedulers, then ResponseMapper, then
 * LoginRetryHandler.
 */
public class LoginRepository extends SchedulerTransformer {
    private LoginApi api;

    public LoginRepository(){
        this.api = RetrofitClient.getInstance().create(LoginApi.class);
    }

    public g_2<String> sendTelCode(String tel){
        return applySchedulers(api.requestTelCode(tel)).b(new ResponseMapper()).c(new LoginRetryHandler());
    }
    /**
     * Arguments are passed to LoginApi.login by position, so their order decides which form field
     * each one fills.
     */
    public g_2<String> login(String account , String password, String tel, String inputCode, String loginType, String mobileSerialNum){
        return applySchedulers(api.login(account,password,tel,inputCode,loginType,mobileSerialNum)).b(new ResponseMapper()).c(new LoginRetryHandler());
    }
}
