/*
 * LengthRules: a small working replacement, written for this project from its callers, of a
 * form-validation library that is not served. Makes the length-range and same-as rules.
 */
package com.forms.validation.core;

public final class LengthRules {

    private LengthRules() {
    }

    /**
     * Passes when the text's length (as typed, untrimmed) is between min and max, both included.
     */
    public static FormRule range(final long min, final long max) {
        return new FormRule() {
            @Override
            public boolean isValid(String text) {
                int length = text.length();
                return length >= min && length <= max;
            }
        };
    }

    /**
     * Passes when the text equals, untrimmed, the value the provider gives when the rule runs.
     */
    public static FormRule sameAs(final ValueProvider<String> provider) {
        return new FormRule() {
            @Override
            public boolean isValid(String text) {
                return text.equals(provider.getValue());
            }
        };
    }
}
