/*
 * Turns the forgot-password API calls into Observables of String. Each request gets
 * applySchedulers from the base class, then ResponseMapper turns the BaseResponse into its String,
 * then retryWhen with LoginRetryHandler decides on resubscribing. Because the retry comes after
 * the map, errors raised while mapping also reach it, and a retry sends the request again.
 */
package com.brisaria.sharecable.data.repository;

import com.brisaria.sharecable.data.api.ForgotPasswordApi;
import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;

import io.reactivex.Observable;

public class ForgotPasswordRepository extends SchedulerTransformer {
    private ForgotPasswordApi api;

    public ForgotPasswordRepository(){
        this.api = RetrofitClient.getInstance().create(ForgotPasswordApi.class);
    }

    public Observable<String> sendCode(String tel){
        return applySchedulers(api.sendForgotPasswordCode(tel)).map(new ResponseMapper()).retryWhen(new LoginRetryHandler());
    }
    public Observable<String> resetPassword(String mobile, String inputCode, String pwd){
        return applySchedulers(api.forgetPassword(mobile, inputCode, pwd)).map(new ResponseMapper()).retryWhen(new LoginRetryHandler());
    }
}
