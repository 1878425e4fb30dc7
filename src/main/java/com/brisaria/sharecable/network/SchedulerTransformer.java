/*
 * Helper for subclasses: applySchedulers subscribes and disposes on the io scheduler and delivers
 * results on the Android main thread, and transform only applies those schedulers.
 */
package com.brisaria.sharecable.network;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerTransformer {

    protected <T> Observable<T> applySchedulers(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    protected <T> Observable<T> transform(Observable<T> upstream) {
        return applySchedulers(upstream);
    }
}
