package com.brisaria.sharecable.home.view.fragment.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Order;
import com.brisaria.sharecable.home.model.bean.OrderTotal;

import java.util.Map;

/**
 * Contract for the order screen, which runs two separate queries: totals through getTotalParams
 * and showOrderTotal, and the list through getNextPageParams and showOrders, both for getScope.
 */
public interface OrderView extends LoadView {
    /**
     * 获取订单总计的查询参数
     *
     * @return 查询参数
     */
    Map getTotalParams();

    /**
     * 显示订单总计
     *
     * @param total 订单总计
     */
    void showOrderTotal(OrderTotal total);

    /**
     * 获取订单列表的查询参数
     *
     * @return 查询参数
     */
    Map getNextPageParams();

    /**
     * 订单总计加载失败
     */
    void showEmptyTotal();

    /**
     * 返回要查询的订单范围: 0 本人订单, 其余为下级订单
     *
     * @return 订单范围
     */
    int getScope();

    /**
     * 显示订单列表
     *
     * @param data 列表结果
     */
    void showOrders(ListData<Order> data);

    /**
     * 订单列表加载失败
     */
    void showEmptyView();
}
