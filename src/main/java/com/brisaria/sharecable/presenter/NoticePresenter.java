/*
 * Fetches a single notice for a NoticeView, using the view's unread count as the request argument,
 * and shows it with showNotice. An ApiException shows its own message, HTTP and timeout errors
 * show a network message, and any other failure shows the empty state. No failure here is reported
 * to Bugly.
 */
package com.brisaria.sharecable.presenter;

import com.brisaria.sharecable.service.NoticeService;
import com.brisaria.sharecable.home.model.bean.Notice;
import com.brisaria.sharecable.home.view.activity.contract.NoticeView;
import com.brisaria.sharecable.network.ApiException;
import retrofit2.HttpException;

import java.net.SocketTimeoutException;

public class NoticePresenter {
    private NoticeService repository;
    private NoticeView view;

    public NoticePresenter(NoticeView v) {
        view = v;
        repository = new NoticeService();
    }

    public void loadNotice() {
        // The unread count read from the view is the only value sent with the request.
        repository.getNotice(view.getUnreadCount())
                .subscribe(new io.reactivex.functions.Consumer<Notice>() {
                    @Override
                    public void accept(Notice data) throws Exception {
                        view.showNotice(data);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            view.showFail(throwable.getMessage());
                        } else if (throwable instanceof HttpException || throwable instanceof SocketTimeoutException) {
                            view.showFail("网络错误");
                        } else {
                            // Failures that are neither ApiException, HttpException nor a timeout show the
                            // empty state, not a message.
                            view.showEmpty();
                        }
                    }
                });
    }

}
