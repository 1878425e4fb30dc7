/*
 * ValueRules: a small working replacement, written for this project from its callers, of a
 * form-validation library that is not served. Makes the numeric lower and upper bound rules.
 */
package com.forms.validation.core;

import java.math.BigDecimal;

public final class ValueRules {

    private ValueRules() {
    }

    /**
     * Passes when the trimmed text is a number (decimals allowed) not below min. Empty or
     * non-numeric text fails.
     */
    public static FormRule min(final int min) {
        return new FormRule() {
            @Override
            public boolean isValid(String text) {
                BigDecimal value = parse(text);
                return value != null && value.compareTo(BigDecimal.valueOf(min)) >= 0;
            }
        };
    }

    /**
     * Passes when the trimmed text is a number (decimals allowed) not above max. Empty or
     * non-numeric text fails.
     */
    public static FormRule max(final int max) {
        return new FormRule() {
            @Override
            public boolean isValid(String text) {
                BigDecimal value = parse(text);
                return value != null && value.compareTo(BigDecimal.valueOf(max)) <= 0;
            }
        };
    }

    private static BigDecimal parse(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
