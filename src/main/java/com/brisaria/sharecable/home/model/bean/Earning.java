/*
 * Holds one earnings entry as four mutable fields with plain getters and setters and no checks, so
 * each string stays null and creTime stays 0 until set.
 */
package com.brisaria.sharecable.home.model.bean;

/**
 * 收益详情
 */
public class Earning {

    private long creTime;
    /**
     * The amount is kept as text, so it must be parsed before any arithmetic.
     */
    private String shareRealAmount;
    private String sourceName;
    private String deviceSn;
    public long getCreTime() {
        return creTime;
    }

    public String getShareRealAmount() {
        return shareRealAmount;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setCreTime(long creTime) {
        this.creTime = creTime;
    }

    public void setShareRealAmount(String shareRealAmount) {
        this.shareRealAmount = shareRealAmount;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }
}
