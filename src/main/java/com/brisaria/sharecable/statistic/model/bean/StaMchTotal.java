/*
 * Holds a merchant's order count and share count as strings. The setters store values unchanged,
 * and unset fields read as null.
 */
package com.brisaria.sharecable.statistic.model.bean;

/**
 * 商户统计
 */

public class StaMchTotal {

    //订单数
    private String orderTotal;
    //分成数
    private String shareTotal;


    public String getOrderTotal() {
        return orderTotal;
    }

    public String getShareTotal() {
        return shareTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setShareTotal(String shareTotal) {
        this.shareTotal = shareTotal;
    }
}
