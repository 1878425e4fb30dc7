/*
 * Groups the filter and paging values for an order query: text filters, a beginTime/endTime range
 * held as strings, pageNo and pageSize, and an int type. Values are only stored, and no range or
 * format is checked.
 */
package com.brisaria.sharecable.home.model.bean;

public class OrderParam {
    /**
     * Fields are package-private, so code in this package can set them without the setters; the
     * strings start null and pageNo, pageSize and type start at 0.
     */
    String agentName;

    String beginTime;

    String deviceSn;
    String endTime;
    String mchName;
    String modelNo;
    String orderId;
    int pageNo;
    int pageSize;
    int type;

    public String getAgentName() {
        return agentName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMchName() {
        return mchName;
    }

    public String getModelNo() {
        return modelNo;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * No lower bound is enforced, and 0 is returned until setPageNo is called.
     */
    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getType() {
        return type;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(int type) {
        this.type = type;
    }
}
