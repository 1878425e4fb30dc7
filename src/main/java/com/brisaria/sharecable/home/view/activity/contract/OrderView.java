/*
 * Extends LoadView for a single order's screen: it gives the order number and receives the Order
 * or an empty state.
 */
package com.brisaria.sharecable.home.view.activity.contract;

import com.brisaria.sharecable.common.base.contract.LoadView;
import com.brisaria.sharecable.home.model.bean.Order;

public interface OrderView extends LoadView {
    String getOrderNo();
    void showOrder(Order order);
    void showEmpty();
}
