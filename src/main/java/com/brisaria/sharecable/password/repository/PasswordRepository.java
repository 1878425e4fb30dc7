package com.brisaria.sharecable.password.repository;

import com.brisaria.sharecable.password.api.PasswordApi;
import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;

import d.a.g_2;

/**
 * Every method uses the same chain: applySchedulers, then ResponseMapper, then LoginRetryHandler.
 * Reordering one method makes it behave unlike the rest.
 */
public class PasswordRepository extends SchedulerTransformer {

    private PasswordApi api;

    public PasswordRepository() {
        this.api = RetrofitClient.getInstance().create(PasswordApi.class);
    }

    /**
     * Takes no arguments; only the fixed "1" is sent.
     */
    public g_2<String> sendPwdCode() {
        return applySchedulers(api.sendPwdCode("1"))
                .b(new ResponseMapper())
                .c(new LoginRetryHandler());
    }

    public g_2<String> modifyPassword(String inputCode, String newPwd) {
        return applySchedulers(api.modifyPassword(inputCode, newPwd))
                .b(new ResponseMapper())
                .c(new LoginRetryHandler());
    }

    public g_2<String> sendBasicDataCode(String mobile) {
        return applySchedulers(api.sendBasicDataCode(mobile))
                .b(new ResponseMapper())
                .c(new LoginRetryHandler());
    }

    /**
     * The head image string is passed to modifyHeadImg as given, with no check for null or empty
     * values.
     */
    public g_2<String> uploadHeadImg(String headImg) {
        return applySchedulers(api.modifyHeadImg(headImg))
                .b(new ResponseMapper())
                .c(new LoginRetryHandler());
    }

    public g_2<String> modifyBasicData(String inputCode, String mobile) {
        return applySchedulers(api.modifyBasicData(inputCode, mobile))
                .b(new ResponseMapper())
                .c(new LoginRetryHandler());
    }
}
