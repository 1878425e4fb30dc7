/*
 * Supplies the notice screens with a paged notice list and single-notice detail. Each call is run
 * through the inherited transform, unwrapped by ResponseMapper, and wrapped with LoginRetryHandler
 * via retryWhen, in that order, so unwrapping errors also reach the retry handler.
 */
package com.brisaria.sharecable.service;

import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.api.NoticeApi;
import com.brisaria.sharecable.home.model.bean.Notice;

import io.reactivex.Observable;

public class NoticeService extends SchedulerTransformer {

    private NoticeApi api;

    public NoticeService() {
        api = RetrofitClient.getInstance().create(NoticeApi.class);
    }

    /**
     * label is posted as noticeLabel; pageNo and pageSize go out unchanged.
     */
    public Observable<ListData<Notice>> listNotices(int pageNo, int pageSize, String label) {
        return transform(api.queryNoticeList(pageNo, pageSize, label))
                .map(new ResponseMapper<ListData<Notice>>())
                .retryWhen(new LoginRetryHandler<ListData<Notice>>());
    }

    /**
     * The id is an int, posted as noticeId, and the result is one Notice unwrapped from
     * BaseResponse.
     */
    public Observable<Notice> getNotice(int id) {
        return transform(api.queryNoticeDetail(id))
                .map(new ResponseMapper<Notice>())
                .retryWhen(new LoginRetryHandler<Notice>());
    }
}
