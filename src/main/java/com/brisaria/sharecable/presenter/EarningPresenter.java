/*
 * Fetches an earnings total and a list of earnings through EarningService and hands each result or
 * failure back to an EarningView. Each load method reads its request parameters from the view at
 * call time, subscribes once, and sorts any error into three cases: an ApiException shows its own
 * message, an HTTP error or socket timeout shows a fixed network-error text, and any other error
 * gets a fallback specific to that method. The two loads share nothing but the view and the
 * service, so they can run in either order.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Earning;
import com.brisaria.sharecable.home.model.bean.EarningTotal;
import com.brisaria.sharecable.home.view.activity.contract.EarningView;
import com.brisaria.sharecable.service.EarningService;
import com.brisaria.sharecable.network.ApiException;

import java.net.SocketTimeoutException;

import io.reactivex.functions.Consumer;

public class EarningPresenter {

    /**
     * The view supplies the query maps and receives every outcome; it is set once in the
     * constructor.
     */
    private EarningView view;
    private EarningService repository;

    public EarningPresenter(EarningView view) {
        this.view = view;
        repository = new EarningService();
    }

    /**
     * The parameter map is read from getSummaryMap() when this method runs, so the view must have
     * it filled in before calling.
     */
    public void loadTotal() {
        repository.getEarningTotal(view.getSummaryMap()).subscribe(new Consumer<EarningTotal>() {
            @Override
            public void accept(EarningTotal earningTotal) throws Exception {
                view.showTotal(earningTotal);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }else {
                    // Errors of any other type switch the view to its empty state instead of
                    // showing a message.
                    view.showEmpty();
                }
            }
        });
    }

    public void loadEarnings() {
        // The list request uses the map from getTotalMap(), read at call time like the total's
        // map.
        repository.listEarnings(view.getTotalMap()).subscribe(new Consumer<ListData<Earning>>() {
            @Override
            public void accept(ListData<Earning> earningListData) throws Exception {
                view.showEarnings(earningListData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }
                // finishRefresh() ends every failure path, including unrecognised errors that
                // showed no message; the success branch does not call it.
                view.finishRefresh();
            }
        });
    }

}
