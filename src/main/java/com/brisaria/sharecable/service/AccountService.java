package com.brisaria.sharecable.service;

import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;
import com.brisaria.sharecable.api.AccountApi;

import d.a.g_2;

public class AccountService extends SchedulerTransformer {

    private AccountApi api;

    public AccountService() {
        api = RetrofitClient.getInstance().create(AccountApi.class);
    }

    /**
     * accountName is posted under the field name aipayRealName, and accountNo under account.
     * Neither value is checked here.
     */
    public g_2<String> updateAccount(String accountNo, String accountName) {
        return transform(api.modifyAccount(accountNo, accountName))
                .b(new ResponseMapper<String>())
                .c(new LoginRetryHandler<String>());
    }
}
