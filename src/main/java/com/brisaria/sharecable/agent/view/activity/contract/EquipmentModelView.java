/*
 * Same filter and paging reads as the allot list, but for taking devices back from a sub-agent:
 * the selected SN string drives the recycle request, answered by onRecycleSuccess or
 * onRecycleFailed. Model and device loading report their own failures separately, and unlike the
 * allot list there is no status filter and no generic error page.
 */
package com.brisaria.sharecable.agent.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Model;

import java.util.List;

public interface EquipmentModelView extends LoadView {
    /**
     * 获取下级代理商id
     */
    int getAgentId();

    /**
     * 获取品牌
     */
    String getBrand();

    /**
     * 获取搜索关键词
     */
    String getSearchKey();

    /**
     * 获取选中设备的SN码，以#分隔
     */
    String getDeviceStr();

    /**
     * 机型获取失败
     */
    void onModelsFailed();

    /**
     * 回收成功
     */
    void onRecycleSuccess();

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
     * 获取下一页数据
     */
    int getPageNo();

    /**
     * 获取每页数量
     */
    int getPageSize();

    /**
     * 回收失败
     */
    void onRecycleFailed();

    /**
     * 设备获取失败
     */
    void onEquipmentsFailed();
}
