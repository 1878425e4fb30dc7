/*
 * Contract for a paged, filterable device list used to allot devices to a sub-agent. A presenter
 * reads the filter values (binding status, agent id, brand, search key) and the paging values,
 * then pushes models and a ListData page back or reports a failure. getDeviceStr supplies the
 * selected devices for the allot call, which is answered by onSuccess or onAllotFailed.
 */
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
    String getEquipmentStatus();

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
     * 展示机型
     * @param models
     */
    void showModels(List<Model> models);

    /**
     * 展示设备
     */
    void showEquipments(ListData<Equipment> equipments);

    /**
     * 机型获取失败
     */
    void onModelsFailed();

    /**
     * 获取下一页数据
     */
    int getPageNo();

    /**
     * 获取每页数量
     */
    int getPageSize();

    /**
     * 分配失败
     */
    void onAllotFailed();

    /**
     * 分配成功
     */
    void onSuccess();

    /**
     * 展示错误页面
     */
    void showError();
}
