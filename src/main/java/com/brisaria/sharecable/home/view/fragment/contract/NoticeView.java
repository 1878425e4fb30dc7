package com.brisaria.sharecable.home.view.fragment.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Notice;

/**
 * Contract for the notice lists. The presenter pulls the next page, the page size and the notice
 * label from the view, then hands the result to onDataLoaded.
 */
public interface NoticeView extends LoadView {

    /**
     * 返回 公告标签("1" 公告, "2" 系统通知)
     */
    String getType();

    /**
     * 返回 下一页页码
     */
    int nextPage();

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
    void onDataLoaded(ListData<Notice> data);

    /**
     * 加载失败
     */
    void showErrorState();
}
