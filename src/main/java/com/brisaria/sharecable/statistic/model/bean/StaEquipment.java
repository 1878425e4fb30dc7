/*
 * Holds device statistics as three text values: the agent's total device count, the count under
 * subordinates and a model number. Nothing is parsed or checked, and unset fields read as null.
 */
package com.brisaria.sharecable.statistic.model.bean;

/**
 * 设备统计
 */

public class StaEquipment {
    //代理设备总数
    private String totalAgent;
    //下级设备数
    private String totalSub;
    //型号
    private String modelNo;

    public String getModelNo() {
        return modelNo;
    }

    public String getTotalAgent() {
        return totalAgent;
    }

    public String getTotalSub() {
        return totalSub;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public void setTotalAgent(String totalAgent) {
        this.totalAgent = totalAgent;
    }

    public void setTotalSub(String totalSub) {
        this.totalSub = totalSub;
    }
}
