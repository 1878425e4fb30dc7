/*
 * Wraps every PasswordApi endpoint in the same chain: the inherited applySchedulers first, then
 * ResponseMapper to unwrap the BaseResponse to its String payload, then retryWhen with
 * LoginRetryHandler. Each method only builds a new Observable, and no request is sent until a
 * presenter subscribes.
 */
package com.brisaria.sharecable.password.repository;

import com.brisaria.sharecable.password.api.PasswordApi;
import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;

import io.reactivex.Observable;

public class PasswordRepository extends SchedulerTransformer {

    private PasswordApi api;

    public PasswordRepository() {
        this.api = RetrofitClient.getInstance().create(PasswordApi.class);
    }

    public Observable<String> sendPwdCode() {
        // sendPwdCode takes no arguments because its only field is fixed here.
        return applySchedulers(api.sendPwdCode("1"))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /**
     * Arguments are forwarded in order, so callers must not swap inputCode and newPwd.
     */
    public Observable<String> modifyPassword(String inputCode, String newPwd) {
        return applySchedulers(api.modifyPassword(inputCode, newPwd))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    public Observable<String> sendBasicDataCode(String mobile) {
        return applySchedulers(api.sendBasicDataCode(mobile))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /**
     * Despite its name, this method posts the headImg string as a form field to modifyHeadImg, not
     * file contents.
     */
    public Observable<String> uploadHeadImg(String headImg) {
        return applySchedulers(api.modifyHeadImg(headImg))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    public Observable<String> modifyBasicData(String inputCode, String mobile) {
        return applySchedulers(api.modifyBasicData(inputCode, mobile))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }
}
