package com.brisaria.sharecable.home.view.fragment.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Notice;

/**
 * Contract for the notice list. The presenter pulls the keyword, page index and page size from the
 * view, then hands the result to showNotices.
 */
public interface NoticeView extends LoadView {

    /**
     * 刷新公告列表
     */
    void refreshNotices();

    /**
     * 返回 公告筛选关键字
     *
     * @return 公告筛选关键字
     */
    String getNoticeKeyword();

    /**
     * 返回 公告筛选页面数
     *
     * @return 公告筛选页面数
     */
    int getPageIndex();

    /**
     * 返回 公告筛选页面大小
     *
     * @return 公告筛选页面大小
     */
    int getPageSize();

    /**
     * 显示公告列表
     *
     * @param data 列表结果
     */
    void showNotices(ListData<Notice> data);

}
