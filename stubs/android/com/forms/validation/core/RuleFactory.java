/*
 * RuleFactory: a small working replacement, written for this project from its callers, of a
 * form-validation library that is not served. Makes the required-field and phone-number rules.
 */
package com.forms.validation.core;

import java.util.regex.Pattern;

public final class RuleFactory {

    /** 中国大陆手机号：11 位，1 开头，第二位 3-9 */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    private RuleFactory() {
    }

    /**
     * Passes when the text is not blank (something other than whitespace was entered).
     */
    public static FormRule requiredRule() {
        return new FormRule() {
            @Override
            public boolean isValid(String text) {
                return text.trim().length() > 0;
            }
        };
    }

    /**
     * Passes when the trimmed text is a mainland-China mobile number: 11 digits, starting with 1,
     * second digit 3 to 9.
     */
    public static FormRule phoneRule() {
        return new FormRule() {
            @Override
            public boolean isValid(String text) {
                return PHONE.matcher(text.trim()).matches();
            }
        };
    }
}
