/*
 * Loads a page of notices for a NoticeView and hands the returned ListData to onDataLoaded.
 * Failures show the ApiException message or a network message, where one applies, and then the
 * view's error state.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.service.NoticeService;
import com.brisaria.sharecable.home.model.bean.Notice;
import com.brisaria.sharecable.home.view.fragment.contract.NoticeView;
import com.brisaria.sharecable.network.ApiException;
import retrofit2.HttpException;

import java.net.SocketTimeoutException;

public class NoticeListPresenter {
    private NoticeService repository;
    private NoticeView view;

    public NoticeListPresenter(NoticeView v) {
        view = v;
        repository = new NoticeService();
    }

    /**
     * Requests the view's next page, with its page size and notice label.
     */
    public void loadNotices() {
        // The argument order is page, page size, type, which differs from the order
        // MerchantService.listMerchants takes.
        repository.listNotices(view.nextPage(), view.getPageSize(), view.getType())
                .subscribe(new io.reactivex.functions.Consumer<ListData<Notice>>() {
                    @Override
                    public void accept(ListData<Notice> data) throws Exception {
                        view.onDataLoaded(data);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors of any other type show no message and reach only showErrorState.
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        }
                        // Every failure, after any message, ends the loading state.
                        view.showErrorState();
                    }
                });
    }

}
