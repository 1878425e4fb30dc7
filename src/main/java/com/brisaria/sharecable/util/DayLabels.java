/*
 * Maps an index from 0 to 6 to a week-day label, Sunday first. Any other index throws
 * ArrayIndexOutOfBoundsException.
 */
package com.brisaria.sharecable.util;

/**
 * 周视图横轴标签: 下标 0 为周日, 依次到 6 为周六
 */
public class DayLabels {
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String weekDayLabel(int index) {
        return WEEK_DAYS[index];
    }
}
