package com.brisaria.sharecable.agent.view.activity.contract;

import com.brisaria.sharecable.agent.model.bean.Agent;
import com.brisaria.sharecable.common.base.contract.LoadView;

public interface AgentEditView extends LoadView {
    /**
     * 获取要查看的代理商id
     */
    String getAgentId();

    /**
     * 提交开始
     */
    void onSubmitStart();

    /**
     * 展示代理商信息
     * @param agent
     */
    void showAgent(Agent agent);

    /**
     * 获取变更后的代理商关联手机号
     */
    String getAgentPhone();

    /**
     *提交结束
     */
    void onSubmitDone();

    /**
     * 提交失败
     */
    void onSubmitError();
}
