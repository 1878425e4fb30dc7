/*
 * Holds weekly and monthly share statistics, with order amounts and share totals as doubles and
 * proportions as BigDecimal. Values pass through the setters unchanged.
 */
package com.brisaria.sharecable.statistic.model.bean;

import java.math.BigDecimal;

/**
 * @description 分成统计信息
 */

public class StaShare {

    //月订单额
    private double monthOrderAmount;
    //月订单比例
    private BigDecimal monthOrderProportion;
    /**
     * Has its own getter and setter like the other proportions, and stays null until set.
     */
    private BigDecimal monthProportion;
    //月总分成
    private double monthShare;
    //周订单额
    private double weekOrderAmount;
    //周订单比例
    private BigDecimal weekOrderProportion;
    /**
     * The weekly fields mirror the monthly ones in the same types.
     */
    private BigDecimal weekProportion;
    //周收益
    private double weekShare;


    /**
     * Returns 0.0 when never set, so an unset double amount reads as zero, while the BigDecimal
     * fields read as null.
     */
    public double getMonthOrderAmount() {
        return monthOrderAmount;
    }

    public BigDecimal getMonthOrderProportion() {
        return monthOrderProportion;
    }

    /**
     * Returns null if never set, so check it before arithmetic such as multiply.
     */
    public BigDecimal getMonthProportion() {
        return monthProportion;
    }

    public double getMonthShare() {
        return monthShare;
    }

    public double getWeekOrderAmount() {
        return weekOrderAmount;
    }

    public BigDecimal getWeekOrderProportion() {
        return weekOrderProportion;
    }

    public BigDecimal getWeekProportion() {
        return weekProportion;
    }

    public double getWeekShare() {
        return weekShare;
    }

    /**
     * Accepts any double, negative or NaN included, with no rounding.
     */
    public void setMonthOrderAmount(double monthOrderAmount) {
        this.monthOrderAmount = monthOrderAmount;
    }

    public void setMonthOrderProportion(BigDecimal monthOrderProportion) {
        this.monthOrderProportion = monthOrderProportion;
    }

    public void setMonthProportion(BigDecimal monthProportion) {
        this.monthProportion = monthProportion;
    }

    public void setMonthShare(double monthShare) {
        this.monthShare = monthShare;
    }

    public void setWeekOrderAmount(double weekOrderAmount) {
        this.weekOrderAmount = weekOrderAmount;
    }

    public void setWeekOrderProportion(BigDecimal weekOrderProportion) {
        this.weekOrderProportion = weekOrderProportion;
    }

    public void setWeekProportion(BigDecimal weekProportion) {
        this.weekProportion = weekProportion;
    }

    public void setWeekShare(double weekShare) {
        this.weekShare = weekShare;
    }
}
