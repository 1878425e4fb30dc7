/*
 * Holds one charge rule for a device type as three strings with getters and setters; amount and
 * time are text, so any arithmetic or comparison needs parsing first.
 */
package com.brisaria.sharecable.home.model.bean;

/**
 * 设备产品的收费标准
 */
public class EquipmentCharges {

    private String deviceType;
    private String packageAmount;
    private String packageTime;


    public String getDeviceType() {
        return deviceType;
    }

    public String getPackageAmount() {
        return packageAmount;
    }

    public String getPackageTime() {
        return packageTime;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPackageAmount(String packageAmount) {
        this.packageAmount = packageAmount;
    }

    public void setPackageTime(String packageTime) {
        this.packageTime = packageTime;
    }
}
