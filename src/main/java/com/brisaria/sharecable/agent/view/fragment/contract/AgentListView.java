/*
 * Defines the callbacks a paged agent list screen exposes: callers read the next page number and
 * page size from it, then deliver loaded agents and signal refresh completion.
 */
package com.brisaria.sharecable.agent.view.fragment.contract;

import com.brisaria.sharecable.agent.model.bean.Agent;
import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;

public interface AgentListView extends LoadView {
    /**
     * 刷新完成
     */
    void onRefreshDone();
    /**
     * 获取下一页页码
     */
    int nextPage();

    /**
     * 每页加载数量
     */
    int getPageSize();

    /**
     * 代理商数据获取完毕
     * @param agents
     */
    void onAgentsLoaded(ListData<Agent> agents);
}
