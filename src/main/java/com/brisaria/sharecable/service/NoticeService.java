package com.brisaria.sharecable.service;

import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.api.NoticeApi;
import com.brisaria.sharecable.home.model.bean.Notice;

import d.a.g_2;

/**
 * Each call is wrapped in transform, then ResponseMapper, then LoginRetryHandler, matching the
 * other services.
 */
public class NoticeService extends SchedulerTransformer {

    private NoticeApi api;

    public NoticeService() {
        api = RetrofitClient.getInstance().create(NoticeApi.class);
    }

    /**
     * Retrofit leaves a null label out of the request.
     */
    public g_2<ListData<Notice>> listNotices(int pageNo, int pageSize, String label) {
        return transform(api.queryNoticeList(pageNo, pageSize, label))
                .b(new ResponseMapper<ListData<Notice>>())
                .c(new LoginRetryHandler<ListData<Notice>>());
    }

    /**
     * id is sent as noticeId.
     */
    public g_2<Notice> getNotice(int id) {
        return transform(api.queryNoticeDetail(id))
                .b(new ResponseMapper<Notice>())
                .c(new LoginRetryHandler<Notice>());
    }
}
