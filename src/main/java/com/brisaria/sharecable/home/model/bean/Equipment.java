/*
 * Holds the details of one device as fourteen mutable fields, each exposed through a plain getter
 * and setter with no validation or derived values. Unset strings stay null, leaseNum stays 0 and
 * shareScale stays 0.0. The getters and setters follow the field names exactly, including the
 * underscore in business_address.
 */
package com.brisaria.sharecable.home.model.bean;

/**
 * 设备相关信息
 */
public class Equipment {

    private String addressInfo;
    private String agentName;
    /**
     * Status is kept as free text; nothing here limits it to a fixed set of values.
     */
    private String bindStatus;
    /**
     * The underscore carries into getBusiness_address and setBusiness_address, so renaming the
     * field means renaming both methods.
     */
    private String business_address;
    private String contactMobile;
    private String contactName;
    /**
     * deviceId and deviceSn are separate strings; nothing here links one to the other.
     */
    private String deviceId;
    private String deviceSn;
    private String industry;
    /**
     * An int count that reads as 0 when never set.
     */
    private int leaseNum;
    private String mchLogoPath;
    private String mchName;
    private String modelNo;
    /**
     * Stored as a double, unlike the string shareScale in Merchant, so copying between the two
     * needs a conversion.
     */
    private double shareScale;

    public String getAddressInfo() {
        return addressInfo;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public String getBusiness_address() {
        return business_address;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getIndustry() {
        return industry;
    }

    public int getLeaseNum() {
        return leaseNum;
    }

    public String getMchLogoPath() {
        return mchLogoPath;
    }

    public String getMchName() {
        return mchName;
    }

    public String getModelNo() {
        return modelNo;
    }

    public double getShareScale() {
        return shareScale;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setBusiness_address(String business_address) {
        this.business_address = business_address;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setLeaseNum(int leaseNum) {
        this.leaseNum = leaseNum;
    }

    public void setMchLogoPath(String mchLogoPath) {
        this.mchLogoPath = mchLogoPath;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public void setShareScale(double shareScale) {
        this.shareScale = shareScale;
    }
}
