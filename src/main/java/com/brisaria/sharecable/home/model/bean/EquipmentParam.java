/*
 * Collects the filters and paging values for a device list query in a mutable holder with plain
 * accessors and no validation; unset filters stay null and both page values stay 0.
 */
package com.brisaria.sharecable.home.model.bean;

public class EquipmentParam {
    private String agentName;
    private String bindStatus;
    private String deviceSn;
    /**
     * isBinding is a separate string from bindStatus; the two are set and read independently, and
     * nothing keeps them consistent.
     */
    private String isBinding;
    private String mchName;
    private String modelNo;
    /**
     * Page values are plain ints with no lower bound check, so 0 or negative values pass through
     * unchanged.
     */
    private int pageNo;
    private int pageSize;

    public String getAgentName() {
        return agentName;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getIsBinding() {
        return isBinding;
    }

    public String getMchName() {
        return mchName;
    }

    public String getModelNo() {
        return modelNo;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setIsBinding(String isBinding) {
        this.isBinding = isBinding;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
