/*
 * Carries the filters and paging values for an earnings query in a mutable holder with no
 * validation; unset strings stay null and pageNo and pageSize stay 0.
 */
package com.brisaria.sharecable.home.model.bean;

public class EarningParam {

    /**
     * These fields have package access, so classes in this package can read or write them without
     * going through the setters.
     */
    String beginTime;
    String deviceSn;
    /**
     * Like beginTime, this bound is a string stored as given, with no format check and no check of
     * its order against beginTime.
     */
    String endTime;
    int pageNo;
    int pageSize;
    String shareSource;

    public String getBeginTime() {
        return beginTime;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getShareSource() {
        return shareSource;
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

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setShareSource(String shareSource) {
        this.shareSource = shareSource;
    }
}
