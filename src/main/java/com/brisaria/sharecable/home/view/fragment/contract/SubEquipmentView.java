package com.brisaria.sharecable.home.view.fragment.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;

import java.util.Map;

/**
 * Same shape as EquipmentView but a separate type, so a screen can implement one without the
 * other.
 */
public interface SubEquipmentView extends LoadView {
    /**
     * 显示 设备 列表
     *
     * @param data 列表结果
     */
    void showPage(ListData<Equipment> data);

    /**
     * 隐藏 刷新控件
     */
    void showEmptyView();

    /**
     * 获取请求参数
     *
     * @return 返回map
     */
    Map getMap();
}
