/*
 * Contract for a sub-agent's allocation history: the presenter reads the sub-agent id and paging
 * values, then hands each loaded ListData page to onRecordsLoaded, which appends it, or calls
 * onRecordsFailed.
 */
package com.brisaria.sharecable.agent.view.activity.contract;

import com.brisaria.sharecable.agent.model.bean.Record;
import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;

public interface RecordListView extends LoadView {
    /**
     * 历史列表查询失败
     */
    void onRecordsFailed();

    /**
     * 获取下级代理商id
     */
    String getSubAgentId();

    /**
     * 查询页数
     */
    int getPageNo();

    /**
     * 查询每页数量
     */
    int getPageSize();

    /**
     * 追加展示调拨历史
     * @param rscVo
     */
    void onRecordsLoaded(ListData<Record> rscVo);

}
