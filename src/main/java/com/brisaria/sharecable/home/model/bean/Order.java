/*
 * Carries one order record as plain fields with getters and setters and no logic of its own. Every
 * value except payTime is a String, so amounts such as orderAmount, packageAmount and the share
 * amounts reach callers unparsed, and callers format or convert them. Nothing checks or links the
 * fields, so any value never set stays null.
 */
package com.brisaria.sharecable.home.model.bean;

public class Order {
    private String addressInfo;
    private String agentName;
    /**
     * agentShareAmount, dirAgentShareAmount, mchShareAmount and shareRealAmount are separate
     * strings, and nothing here checks that they add up to orderAmount or to each other.
     */
    private String agentShareAmount;
    private String businessAddress;
    private String deviceSn;
    private String dirAgentShareAmount;
    private String mchName;
    private String mchShareAmount;
    private String modelNo;
    private String orderAmount;
    private String orderId;
    /**
     * Kept as a raw String, and this class defines no allowed set of values for it.
     */
    private String orderStatus;
    private String packageAmount;
    private String packageTime;
    /**
     * A long, unlike packageTime which is a String, so any date formatting of it is left to the
     * caller.
     */
    private long payTime;
    private String payType;
    private String shareRealAmount;

    public String getAddressInfo() {
        return addressInfo;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentShareAmount() {
        return agentShareAmount;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDirAgentShareAmount() {
        return dirAgentShareAmount;
    }

    public String getMchName() {
        return mchName;
    }

    public String getMchShareAmount() {
        return mchShareAmount;
    }

    public String getModelNo() {
        return modelNo;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPackageAmount() {
        return packageAmount;
    }

    public String getPackageTime() {
        return packageTime;
    }

    /**
     * Returns the primitive default 0 when the value was never set, not null as the String getters
     * do.
     */
    public long getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getShareRealAmount() {
        return shareRealAmount;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentShareAmount(String agentShareAmount) {
        this.agentShareAmount = agentShareAmount;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setDirAgentShareAmount(String dirAgentShareAmount) {
        this.dirAgentShareAmount = dirAgentShareAmount;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public void setMchShareAmount(String mchShareAmount) {
        this.mchShareAmount = mchShareAmount;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPackageAmount(String packageAmount) {
        this.packageAmount = packageAmount;
    }

    public void setPackageTime(String packageTime) {
        this.packageTime = packageTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setShareRealAmount(String shareRealAmount) {
        this.shareRealAmount = shareRealAmount;
    }
}
