package com.brisaria.sharecable.agent.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;

public interface AgentDetailView extends LoadView {
    /**
     * 获取分润比例
     */
    String getShareRate();

    /**
     * 展示加载中
     */
    void showLoading();

    /**
     * 关闭加载中
     */
    void hideLoading();

    /**
     * 保存成功
     */
    void onSaveSuccess();

    /**
     * 添加失败
     */
    void onRetry();

    /**
     * 获取代理商新名称
     */
    String getAgentName();

    /**
     * 获取代理商新手机号
     */
    String getPhone();

    /**
     * 获取代理商新地址
     */
    String getAddress();
}
