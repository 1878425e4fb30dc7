/*
 * Holds one day's share data for a merchant, with the date and the share count both kept as text.
 * The isEmpty flag can be set on its own through the boolean constructor, which leaves both
 * strings null.
 */
package com.brisaria.sharecable.statistic.model.bean;

/**
 * 商户每天数据
 */

public class MchDayData {
    //分享日期
    private String shareDate;
    //分享次数
    private String shareTotal;

    private boolean isEmpty;

    public MchDayData(){

    }

    public MchDayData(boolean isEmpty){
        this.isEmpty = isEmpty;
    }


    public String getShareDate() {
        return shareDate;
    }

    public String getShareTotal() {
        return shareTotal;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setShareDate(String shareDate) {
        this.shareDate = shareDate;
    }

    public void setShareTotal(String shareTotal) {
        this.shareTotal = shareTotal;
    }
}
