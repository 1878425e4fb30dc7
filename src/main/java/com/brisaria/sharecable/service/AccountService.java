/*
 * Turns the single account-modify call into a ready-to-use stream. The raw Retrofit Observable is
 * passed through the inherited transform, unwrapped with ResponseMapper, and then given to
 * LoginRetryHandler through retryWhen.
 */
package com.brisaria.sharecable.service;

import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;
import com.brisaria.sharecable.api.AccountApi;

import io.reactivex.Observable;

public class AccountService extends SchedulerTransformer {

    private AccountApi api;

    public AccountService() {
        api = RetrofitClient.getInstance().create(AccountApi.class);
    }

    /**
     * accountNo goes out as the account field and accountName as aipayRealName. Because map comes
     * before retryWhen, errors thrown by the mapper also reach the retry handler.
     */
    public Observable<String> updateAccount(String accountNo, String accountName) {
        return transform(api.modifyAccount(accountNo, accountName))
                .map(new ResponseMapper<String>())
                .retryWhen(new LoginRetryHandler<String>());
    }
}
