/*
 * Carries one merchant's statistics record: identity and contact details, order values, share
 * amounts and their scales. Values are stored and returned as given, with no parsing, rounding or
 * checks. Ids, names, times, orders and device numbers are strings. Share amounts are doubles, and
 * most scale values are BigDecimal.
 */
package com.brisaria.sharecable.statistic.model.bean;

import java.math.BigDecimal;

/**
 *<ul>
 *<li>声明respnseEntry<li/>
 *<ul/>
 *<ul>
 *<li>String account;</li>
 *<li>String aipayRealName;</li>
 *<li>String businessAddress;</li>
 *<li>String contactMobile;</li>
 *<li>String contactName;</li>
 *<li>String couOrder;</li>
 *<li>BigDecimal couOrderScale;</li>
 *<li>String creTime;</li>
 *<li>String deviceNum;</li>
 *<li>String mchId;</li>
 *<li>String mchName;</li>
 *<li>double mchShare;</li>
 *<li>BigDecimal mchShareScale;</li>
 *<li>String payOrder;</li>
 *<li>BigDecimal payOrderScale;</li>
 *<li>double shareScale;</li>
 *<li>double totalShare;</li>
 *<li>BigDecimal totalShareScale;<li/>
 *<ul/>
 */

public class StaMerchant {


    /**
     * Identity and contact fields are plain strings, and any that are never set stay null.
     */
    private String account;
    private String aipayRealName;
    private String businessAddress;
    private String contactMobile;
    private String contactName;
    /**
     * couOrder is text while couOrderScale is a BigDecimal, so comparing or combining them needs a
     * conversion first.
     */
    private String couOrder;
    private BigDecimal couOrderScale;
    private String creTime;
    private String deviceNum;
    private String mchId;
    private String mchName;
    /**
     * mchShare is a double and defaults to 0.0 when never set, so an unset value cannot be told
     * apart from a real zero.
     */
    private double mchShare;
    private BigDecimal mchShareScale;
    private String payOrder;
    private BigDecimal payOrderScale;
    /**
     * shareScale is a double, unlike the other scale fields, which are BigDecimal and default to
     * null rather than zero.
     */
    private double shareScale;
    private double totalShare;
    private BigDecimal totalShareScale;

    public String getAccount() {
        return account;
    }

    public String getAipayRealName() {
        return aipayRealName;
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

    public String getCouOrder() {
        return couOrder;
    }

    /**
     * Returns null when the scale was never set, so callers doing arithmetic on it need a null
     * check.
     */
    public BigDecimal getCouOrderScale() {
        return couOrderScale;
    }

    public String getCreTime() {
        return creTime;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public String getMchId() {
        return mchId;
    }

    public String getMchName() {
        return mchName;
    }

    public double getMchShare() {
        return mchShare;
    }

    public BigDecimal getMchShareScale() {
        return mchShareScale;
    }

    public String getPayOrder() {
        return payOrder;
    }

    public BigDecimal getPayOrderScale() {
        return payOrderScale;
    }

    /**
     * Returns 0.0 when never set, like the other double getters.
     */
    public double getShareScale() {
        return shareScale;
    }

    public double getTotalShare() {
        return totalShare;
    }

    /**
     * Follows the same null-when-unset rule as the other BigDecimal getters.
     */
    public BigDecimal getTotalShareScale() {
        return totalShareScale;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAipayRealName(String aipayRealName) {
        this.aipayRealName = aipayRealName;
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

    public void setCouOrder(String couOrder) {
        this.couOrder = couOrder;
    }

    /**
     * Stores the reference as passed; BigDecimal is immutable, so the shared reference cannot
     * change underneath this object.
     */
    public void setCouOrderScale(BigDecimal couOrderScale) {
        this.couOrderScale = couOrderScale;
    }

    public void setCreTime(String creTime) {
        this.creTime = creTime;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    /**
     * Any double is accepted here, including negative values and NaN.
     */
    public void setMchShare(double mchShare) {
        this.mchShare = mchShare;
    }

    public void setMchShareScale(BigDecimal mchShareScale) {
        this.mchShareScale = mchShareScale;
    }

    public void setPayOrder(String payOrder) {
        this.payOrder = payOrder;
    }

    public void setPayOrderScale(BigDecimal payOrderScale) {
        this.payOrderScale = payOrderScale;
    }

    public void setShareScale(double shareScale) {
        this.shareScale = shareScale;
    }

    public void setTotalShare(double totalShare) {
        this.totalShare = totalShare;
    }

    public void setTotalShareScale(BigDecimal totalShareScale) {
        this.totalShareScale = totalShareScale;
    }
}
