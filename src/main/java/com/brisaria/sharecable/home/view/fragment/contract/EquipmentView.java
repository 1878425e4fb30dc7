package com.brisaria.sharecable.home.view.fragment.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;

import java.util.Map;

/**
 * Screen contract for the equipment list. The presenter reads request parameters from getMap and
 * pushes results to showEquipments.
 */
public interface EquipmentView extends LoadView {
    /**
     * 显示 设备 列表
     *
     * @param data 列表结果
     */
    void showEquipments(ListData<Equipment> data);

    /**
     * 隐藏 刷新控件
     */
    void finishRefresh();

    /**
     * 获取请求参数
     *
     * @return 返回map
     */
    Map getMap();
}
