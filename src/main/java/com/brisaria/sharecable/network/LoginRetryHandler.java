/*
 * Function for retryWhen that reacts to an expired login by closing every activity through
 * ViewManager and opening the login route.
 */
package com.brisaria.sharecable.network;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.common.base.ViewManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class LoginRetryHandler<T> implements Function<Observable<Throwable>, ObservableSource<?>> {

    @Override
    public ObservableSource<?> apply(Observable<Throwable> upstream) throws Exception {
        return upstream.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                if(throwable instanceof LoginExpiredException){
                    ViewManager.getInstance().finishAllActivity();
                    ARouter.getInstance().build("/sharecable/login").navigation();
                }
                // Every error, LoginExpiredException included, is emitted back as an error, so
                // retryWhen ends the stream with it and the request is never resubscribed.
                return Observable.error(throwable);
            }
        });
    }
}
