/*
 * Holds one merchant's profile, status, share settings, balance and position as seventeen mutable
 * fields with plain getters and setters and no validation or derived values. Unset strings stay
 * null, the int ids stay 0 and the doubles stay 0.0. The longitude accessors sit after all the
 * others but behave the same way.
 */
package com.brisaria.sharecable.home.model.bean;

public class Merchant {

    private String addressInfo;
    /**
     * The two share scales typed as double and the string shareScale below are stored
     * independently; nothing here keeps them in step.
     */
    private double agentShareScale;
    private String agentStatus;
    /**
     * Named businessAddress here, while Equipment uses business_address, so code that copies
     * between the two must map the names by hand.
     */
    private String businessAddress;
    private String contactMobile;
    private String contactName;
    /**
     * A double read and written only through its own accessors, and set separately from longitude.
     */
    private double dimensionality;
    private int dirAgentId;
    private String industry;
    /**
     * mchId and dirAgentId are ints, so an unset id reads as 0 rather than null.
     */
    private int mchId;
    private String mchLogoPath;
    private String mchName;
    private double mchShareScale;
    private String mchStatus;
    /**
     * The balance is text, so it must be parsed before use in any arithmetic.
     */
    private String shareBalance;
    /**
     * The setter accepts any string, and an unset value reads as null, so parse before use.
     */
    private String shareScale;
    private double longitude;

    public String getAddressInfo() {
        return addressInfo;
    }

    public double getAgentShareScale() {
        return agentShareScale;
    }

    public String getAgentStatus() {
        return agentStatus;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public double getDimensionality() {
        return dimensionality;
    }

    public int getDirAgentId() {
        return dirAgentId;
    }

    public String getIndustry() {
        return industry;
    }

    public int getMchId() {
        return mchId;
    }

    public String getMchLogoPath() {
        return mchLogoPath;
    }

    public String getMchName() {
        return mchName;
    }

    public double getMchShareScale() {
        return mchShareScale;
    }

    public String getMchStatus() {
        return mchStatus;
    }

    public String getShareBalance() {
        return shareBalance;
    }

    public String getShareScale() {
        return shareScale;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setAgentShareScale(double agentShareScale) {
        this.agentShareScale = agentShareScale;
    }

    public void setAgentStatus(String agentStatus) {
        this.agentStatus = agentStatus;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setDimensionality(double dimensionality) {
        this.dimensionality = dimensionality;
    }

    public void setDirAgentId(int dirAgentId) {
        this.dirAgentId = dirAgentId;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setMchId(int mchId) {
        this.mchId = mchId;
    }

    public void setMchLogoPath(String mchLogoPath) {
        this.mchLogoPath = mchLogoPath;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public void setMchShareScale(double mchShareScale) {
        this.mchShareScale = mchShareScale;
    }

    public void setMchStatus(String mchStatus) {
        this.mchStatus = mchStatus;
    }

    public void setShareBalance(String shareBalance) {
        this.shareBalance = shareBalance;
    }

    public void setShareScale(String shareScale) {
        this.shareScale = shareScale;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
