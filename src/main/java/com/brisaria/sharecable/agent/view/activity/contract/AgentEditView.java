/*
 * View contract for viewing and changing one agent: the presenter reads the agent id to load,
 * hands the result to showAgent or reports a load failure, then reads the new share rate and
 * reports the submit result.
 */
package com.brisaria.sharecable.agent.view.activity.contract;

import com.brisaria.sharecable.agent.model.bean.Agent;
import com.brisaria.sharecable.common.base.contract.LoadView;

public interface AgentEditView extends LoadView {
    /**
     * 获取要查看的代理商id
     */
    String getAgentId();

    /**
     * 提交成功
     */
    void onSubmitSuccess();

    /**
     * 展示代理商信息
     * @param agent
     */
    void showAgent(Agent agent);

    /**
     * 获取变更后的分润比例
     */
    String getShareRate();

    /**
     * 提交失败
     */
    void onSubmitFailed();

    /**
     * 代理商信息获取失败
     */
    void onAgentLoadFailed();
}
