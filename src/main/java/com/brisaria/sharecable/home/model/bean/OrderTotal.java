/*
 * Holds two summary figures, totalIncome and totalOrder, both as Strings, so any number formatting
 * or arithmetic is left to the caller.
 */
package com.brisaria.sharecable.home.model.bean;

public class OrderTotal {

    private String totalIncome;

    private String totalOrder;

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getTotalOrder() {
        return totalOrder;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setTotalOrder(String totalOrder) {
        this.totalOrder = totalOrder;
    }
}
