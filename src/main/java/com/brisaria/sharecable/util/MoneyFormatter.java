/*
 * Formats money and ratio text to exactly two decimal places, rounding half up. Blank or
 * unparseable text becomes "0.00". Every public formatter funnels into the one private BigDecimal
 * format, so changing it changes every screen.
 */
package com.brisaria.sharecable.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额、比例的显示格式: 保留两位小数(四舍五入); 空值或非数字显示为 0.00.
 * 各 formatXxx 是同一格式在不同页面的叫法.
 */
public class MoneyFormatter {

    public static boolean isEmpty(String text) {
        // Whitespace-only text counts as empty.
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim());
    }

    public static boolean isNumber(String text) {
        try {
            // BigDecimal parsing accepts forms such as "-2" and "1e3", and any parse failure, null
            // included, returns false.
            new BigDecimal(text.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static float toFloat(String text) {
        // For example, "abc" or "  " gives 0f.
        return isEmpty(text) || !isNumber(text) ? 0f : Float.parseFloat(text.trim());
    }

    public static String format(String text) {
        return isEmpty(text) || !isNumber(text) ? "0.00" : format(new BigDecimal(text.trim()));
    }

    public static String format(double value) {
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds to "2.68"
        // instead of following its binary value down to 2.67.
        return format(BigDecimal.valueOf(value));
    }

    private static String format(BigDecimal value) {
        // toPlainString keeps exponents out of the result, so "1e3" prints as "1000.00".
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatAmount(String text) {
        return format(text);
    }

    public static String formatAmount(double value) {
        return format(value);
    }

    public static String formatDecimal(String text) {
        return format(text);
    }

    public static String formatDouble(double value) {
        return format(value);
    }

    public static String formatNumber(double value) {
        return format(value);
    }

    public static String formatRate(String text) {
        return format(text);
    }

    public static String formatScale(String text) {
        return format(text);
    }

    public static String formatText(String text) {
        return format(text);
    }
}
