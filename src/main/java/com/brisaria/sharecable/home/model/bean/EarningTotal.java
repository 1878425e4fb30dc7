/*
 * Wraps a single total amount, kept as text, with a getter and setter; it stays null until set.
 */
package com.brisaria.sharecable.home.model.bean;

public class EarningTotal {

    private String shareTotalAmount;


    public String getShareTotalAmount() {
        return shareTotalAmount;
    }



    public void setShareTotalAmount(String shareTotalAmount) {
        this.shareTotalAmount = shareTotalAmount;
    }
}
