/*
 * FormValidator: a small working replacement, written for this project from its callers, of a
 * form-validation library that is not served. Rules are bound to text fields; validate() checks
 * them on the fields' current text in binding order and reports the first failure.
 */
package com.forms.validation.core;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FormValidator {

    /**
     * One bound rule and its field, kept in binding order. A field may be bound more than once.
     */
    private static class Binding {
        final FormField field;
        final FormRule rule;

        Binding(FormField field, FormRule rule) {
            this.field = field;
            this.rule = rule;
        }
    }

    private final List<Binding> bindings = new ArrayList<>();
    private FormErrorListener errorListener;

    public FormValidator() {
    }

    /**
     * Binds the rules, in the given order, to the view (an EditText is a TextView).
     */
    public void bind(TextView view, FormRule... rules) {
        FormField field = fieldOf(view);
        for (FormRule rule : rules) {
            bindings.add(new Binding(field, rule));
        }
    }

    public void setErrorListener(FormErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * Checks every bound rule in binding order. On the first failing rule the error listener gets
     * the field and the rule's message, and false is returned; true when every rule passes.
     */
    public boolean validate() {
        for (Binding binding : bindings) {
            if (!binding.rule.isValid(binding.field.getText())) {
                if (errorListener != null) {
                    errorListener.onError(binding.field, binding.rule.getMessage());
                }
                return false;
            }
        }
        return true;
    }

    private FormField fieldOf(TextView view) {
        for (Binding binding : bindings) {
            if (binding.field.getView() == view) {
                return binding.field;
            }
        }
        return new FormField(view);
    }
}
