/*
 * Holds merchant device counts as text, read back unparsed through plain getters and setters;
 * unset fields return null.
 */
package com.brisaria.sharecable.statistic.model.bean;

/**
 * 商户归属设备数据
 */

public class StaMchData {
    private String noDevice;
    //设备总数
    private String totalDevice;

    public String getNoDevice() {
        return noDevice;
    }

    public String getTotalDevice() {
        return totalDevice;
    }

    public void setNoDevice(String noDevice) {
        this.noDevice = noDevice;
    }

    public void setTotalDevice(String totalDevice) {
        this.totalDevice = totalDevice;
    }
}
