/*
 * FormField: a small working replacement, written for this project from its callers, of a
 * form-validation library that is not served. It is the field handed to FormErrorListener.onError:
 * the view a FormValidator checks.
 */
package com.forms.validation.core;

import android.widget.TextView;

public class FormField {

    private final TextView view;

    FormField(TextView view) {
        this.view = view;
    }

    /**
     * The view this field wraps (an EditText is a TextView).
     */
    public TextView getView() {
        return view;
    }

    /**
     * The view's current text, "" when it has none.
     */
    public String getText() {
        CharSequence text = view.getText();
        return text == null ? "" : text.toString();
    }
}
