/*
 * Declares the two notice calls as form-encoded POSTs: a paged notice list filtered by the
 * noticeLabel field, and the detail of one notice looked up by its integer noticeId. Each returns
 * an RxJava Observable of the BaseResponse wrapper.
 */
package com.brisaria.sharecable.api;

import com.brisaria.sharecable.common.bean.BaseResponse;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Notice;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Both paging values and the label are sent exactly as given, and nothing here checks their range
 * or whether the label is null.
 */
public interface NoticeApi {
    /**
     * 查询公告列表
     */
    @FormUrlEncoded
    @POST("/share-app/v1/notice/queryListOfApp")
    Observable<BaseResponse<ListData<Notice>>> queryNoticeList(@Field("pageNo") int pageNo,
                                                        @Field("pageSize") int pageSize,
                                                        @Field("noticeLabel") String noticeLabel);

    /**
     * 查询公告详情
     */
    @FormUrlEncoded
    @POST("/share-app/v1/notice/queryOneNoticeDetail")
    Observable<BaseResponse<Notice>> queryNoticeDetail(@Field("noticeId") int id);

}
