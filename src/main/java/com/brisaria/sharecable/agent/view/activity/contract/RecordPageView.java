/*
 * Contract for the records of one allocation, identified by getAllocationId: the paging values go
 * into the query, and each result page is handed to showRecords, or onRecordsFailed is called.
 */
package com.brisaria.sharecable.agent.view.activity.contract;

import com.brisaria.sharecable.agent.model.bean.Record;
import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;

public interface RecordPageView extends LoadView {
    /**
     * 查询的记录id
     */
    int getAllocationId();

    /**
     * 查询页数
     */
    int getPageNo();

    /**
     * 查询每页数量
     */
    int getPageSize();

    /**
     * 展示记录
     * @param rscVo
     */
    void showRecords(ListData<Record> rscVo);

    /**
     * 记录查询失败
     */
    void onRecordsFailed();

}
