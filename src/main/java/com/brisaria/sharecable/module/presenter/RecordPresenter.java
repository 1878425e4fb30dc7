/*
 * Loads one page of records for a sub-agent through HomeRepository and passes it to a
 * RecordListView. Page number, page size and sub-agent id are read from the view when loadRecords
 * runs, so the view owns paging and must move to the next page itself. Server errors show their
 * own text, HTTP and timeout errors a fixed network message, and every failure ends in
 * onRecordsFailed.
 */
package com.brisaria.sharecable.module.presenter;

import com.brisaria.sharecable.agent.model.bean.Record;
import com.brisaria.sharecable.agent.view.activity.contract.RecordListView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.repository.HomeRepository;
import com.brisaria.sharecable.network.ApiException;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;

/**
 * 分配/回收记录控制器
 */
public class RecordPresenter {
    /**
     * Source of the query inputs and target of the results; set only in the constructor.
     */
    private RecordListView view;
    private HomeRepository repository;

    public RecordPresenter(RecordListView view) {
        this.view = view;
        this.repository = new HomeRepository();
    }

    /**
     * 加载下一页记录
     */
    public void loadRecords() {
        repository.queryRecords(view.getPageNo(), view.getPageSize(), view.getSubAgentId())
                .subscribe(new Consumer<ListData<Record>>() {
                    @Override
                    public void accept(ListData<Record> records) throws Exception {
                        // The page is passed on unchanged; no earlier pages are kept here.
                        view.onRecordsLoaded(records);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only these three failure types produce a message; others go straight to
                        // onRecordsFailed.
                        if (throwable instanceof ApiException)
                            view.showFail(throwable.getMessage());
                        else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException)
                            view.showFail("网络错误");
                        view.onRecordsFailed();
                    }
                });
    }
}
