/*
 * Holds one withdrawal record as seven mutable fields with plain getters and setters and no
 * checks. Every amount and count is a string, so callers parse them before any sum or comparison.
 * Only creTime is numeric, and it reads as 0 until set.
 */
package com.brisaria.sharecable.home.model.bean;

/**
 * 提现记录
 */
public class ExtractRecord {

    private String amount;
    private long creTime;
    private String feeCount;
    private String orderNo;
    /**
     * realAmount is stored independently of amount and feeCount; nothing here derives one from the
     * others.
     */
    private String realAmount;
    private String totalAmount;
    /**
     * A count held as text rather than an int, so it reads as null rather than 0 until set.
     */
    private String totalCount;

    public String getAmount() {
        return amount;
    }

    public long getCreTime() {
        return creTime;
    }

    public String getFeeCount() {
        return feeCount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreTime(long creTime) {
        this.creTime = creTime;
    }

    public void setFeeCount(String feeCount) {
        this.feeCount = feeCount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
