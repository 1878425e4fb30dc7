/*
 * FormRule: a small working replacement, written for this project from its callers, of a
 * form-validation library that is not served. One check on a field's current text, with the
 * message reported when the check fails. Instances come from RuleFactory, LengthRules and
 * ValueRules.
 */
package com.forms.validation.core;

public abstract class FormRule {

    private String message = "";

    /**
     * Sets the message handed to FormErrorListener when this rule fails; returns this rule.
     */
    public FormRule setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMessage() {
        return message;
    }

    /**
     * True when the given text (never null) passes this rule.
     */
    public abstract boolean isValid(String text);
}
