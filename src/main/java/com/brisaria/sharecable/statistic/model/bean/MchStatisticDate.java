/*
 * Holds an integer date and a float earnings figure for merchant statistics, plus an isEmpty flag.
 * The two-value constructor always marks the entry as not empty. The boolean constructor sets only
 * the flag and leaves date and earnings at zero.
 */
package com.brisaria.sharecable.statistic.model.bean;

public class MchStatisticDate {
    private int date;
    //商户收益
    private float earnimg;
    //判断是否为空
    private boolean isEmpty;

    public MchStatisticDate() {

    }

    public int getDate() {
        return date;
    }

    public float getEarnimg() {
        return earnimg;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setEarnimg(float earnimg) {
        this.earnimg = earnimg;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public MchStatisticDate(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public MchStatisticDate(int date, float earnimg){
        this.date = date;
        this.earnimg = earnimg;
        this.isEmpty = false;
    }
}
