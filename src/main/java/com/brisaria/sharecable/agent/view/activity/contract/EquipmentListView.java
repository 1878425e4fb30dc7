package com.brisaria.sharecable.agent.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Model;

import java.util.List;

public interface EquipmentListView extends LoadView {
    /**
     * 获取绑定状态
     */
    String getModelName();

    /**
     * 获取出险状态
     */
    int getStatus();

    /**
     * 获取品牌
     */
    String getBrand();

    /**
     * 获取类别
     */
    String getCategory();

    /**
     * 获取搜索关键词
     */
    String getKeyword();

    /**
     * 展示机型
     * @param models
     */
    void showModels(List<Model> models);

    /**
     * 展示设备
     */
    void showEquipments(ListData<Equipment> equipments);

    /**
     * 展示无数据
     */
    void showEmpty();

    /**
     * 获取下一页数据
     */
    int getPageNo();

    /**
     * 获取每页数量
     */
    int getPageSize();

    /**
     * 刷新结束
     */
    void onRefreshDone();

    /**
     * 分配成功
     */
    void onSuccess();

    /**
     * 展示错误页面
     */
    void showError();
}
