/*
 * FormErrorListener: a small working replacement, written for this project from its callers, of
 * a form-validation library that is not served. FormValidator.validate() calls it once, with the
 * first field whose rule fails and that rule's message.
 */
package com.forms.validation.core;

public interface FormErrorListener {

    void onError(FormField field, String message);
}
