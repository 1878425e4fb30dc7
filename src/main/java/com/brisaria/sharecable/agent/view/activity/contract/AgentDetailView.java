/*
 * Contract the add-agent screen implements so its presenter can read the entered name, phone,
 * verification code and share rate, and report back whether the code was sent and whether the
 * agent was added. Extending LoadView adds that base contract's members.
 */
package com.brisaria.sharecable.agent.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

public interface AgentDetailView extends LoadView {
    /**
     * 获取分润比例
     */
    String getShareRate();

    /**
     * 添加成功
     */
    void onAgentAdded();

    /**
     * 验证码已发送
     */
    void onCodeSent();

    /**
     * 验证码获取失败
     */
    void onCodeFailed();

    /**
     * 添加失败
     */
    void onAddFailed();

    /**
     * 获取代理商新名称
     */
    String getAgentName();

    /**
     * 获取代理商新手机号
     */
    String getPhone();

    /**
     * 获取验证码
     */
    String getVerifyCode();
}
