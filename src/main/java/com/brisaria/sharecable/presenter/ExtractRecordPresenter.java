/*
 * Reads withdrawal records from WithdrawalService for an ExtractRecordView: a paged list, and a
 * single summary record. The list request asks the view for the next page number and the page size
 * on each call, so the view owns the paging state. Both methods report API messages and network
 * errors through showFail and differ only in the step that follows.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.ExtractRecord;
import com.brisaria.sharecable.home.view.activity.contract.ExtractRecordView;
import com.brisaria.sharecable.service.WithdrawalService;
import com.brisaria.sharecable.network.ApiException;

import java.net.SocketTimeoutException;

import io.reactivex.functions.Consumer;

public class ExtractRecordPresenter {
    private WithdrawalService repository;
    private ExtractRecordView view;

    public ExtractRecordPresenter(ExtractRecordView view) {
        this.view = view;
        repository = new WithdrawalService();

    }

    public void loadRecordList() {

        // nextPageNo() is evaluated once per call while the request is built, before the outcome
        // is known.
        repository.listWithdrawals(view.nextPageNo(),view.getPageSize()).subscribe(new Consumer<ListData<ExtractRecord>>() {
            @Override
            public void accept(ListData<ExtractRecord> extractRecordListData) throws Exception {
                // The whole ListData page goes to showRecords(); the presenter keeps no earlier
                // pages.
                view.showRecords(extractRecordListData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // onLoadFailed() runs after every failure, including those that already showed a
                // message.
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }
                view.onLoadFailed();
            }
        });
    }

    public void loadRecord() {
        // getWithdrawalStat() takes no parameters from the view, and its single result is passed
        // to addRecord().
        repository.getWithdrawalStat().subscribe(new Consumer<ExtractRecord>() {
            @Override
            public void accept(ExtractRecord extractRecord) throws Exception {
                view.addRecord(extractRecord);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    view.showFail(throwable.getMessage());
                } else if (throwable instanceof retrofit2.HttpException || throwable instanceof SocketTimeoutException) {
                    view.showFail("网络错误");
                }else {
                    // finishLoading() runs only for error types outside the two handled cases; an
                    // ApiException, HTTP error or timeout shows a message and leaves it uncalled.
                    view.finishLoading();
                }
            }
        });
    }
}
