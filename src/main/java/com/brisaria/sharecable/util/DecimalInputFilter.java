/*
 * Limits an EditText to non-negative decimal text. For each edit it rebuilds the text the field
 * would hold and accepts the inserted characters one at a time while that text still passes
 * isValid. setDigits changes the limits for later edits only. filter returns null to accept the
 * edit unchanged, or the accepted prefix of the insert.
 */
package com.brisaria.sharecable.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 金额/比例输入过滤: 只允许非负小数, 小数位数有上限 (默认两位).
 * The resulting text must read as digits, optionally followed by '.' and at most
 * {@code decimalDigits} digits (no '.' at all when 0 decimals are allowed). Unless leading zeros
 * are allowed, the integer part may not start with '0' except for a single "0" (so "0.5" but not
 * "05"). Of the inserted text only the part before the first character that would break the
 * rule is kept, so setText("15.00") on a 0-decimal field shows "15". Deletions are never blocked.
 */
public class DecimalInputFilter implements InputFilter {

    private int decimalDigits = 2;
    private boolean allowLeadingZero = false;

    /**
     * @param context the screen that owns the field; the filter needs nothing from it
     */
    public DecimalInputFilter(Context context) {
    }

    /**
     * @param editText the field this filter is set on; the filter reads its text through dest
     */
    public DecimalInputFilter(EditText editText) {
    }

    /**
     * @param decimalDigits    most digits allowed after the point, 0 for whole numbers only
     * @param allowLeadingZero whether the integer part may start with extra zeros, e.g. "007"
     */
    public void setDigits(int decimalDigits, boolean allowLeadingZero) {
        // A negative count is clamped to 0, which means whole numbers only.
        this.decimalDigits = Math.max(0, decimalDigits);
        this.allowLeadingZero = allowLeadingZero;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start >= end) {
            return null;
        }
        // The text on either side of the replaced range, so each candidate is checked as the whole
        // resulting field and not just the inserted piece.
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // For example, with two decimals and "12.3" in the field, typing "45" at the end tests
            // "12.34" (valid) and then "12.345" (invalid), so only "4" is inserted.
            if (!isValid(before + kept + c + after)) {
                break;
            }
            kept.append(c);
        }
        // null keeps the source as it is
        return kept.length() == end - start ? null : kept.toString();
    }

    private boolean isValid(String text) {
        int point = text.indexOf('.');
        String integer = point < 0 ? text : text.substring(0, point);
        // An empty integer part fails, so ".5" is rejected and a lone "." cannot be typed into an
        // empty field.
        if (integer.isEmpty() || !isDigits(integer)) {
            return false;
        }
        // A single "0" passes, but "05" fails while leading zeros are not allowed.
        if (!allowLeadingZero && integer.length() > 1 && integer.charAt(0) == '0') {
            return false;
        }
        if (point < 0) {
            return true;
        }
        String decimals = text.substring(point + 1);
        // "12." passes because an empty decimal part counts as digits. A second '.' fails
        // isDigits, and any '.' fails when decimalDigits is 0.
        return decimalDigits > 0 && decimals.length() <= decimalDigits && isDigits(decimals);
    }

    private static boolean isDigits(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) < '0' || text.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }
}
