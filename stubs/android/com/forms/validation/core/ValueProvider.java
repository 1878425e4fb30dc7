/*
 * ValueProvider: a small working replacement, written for this project from its callers, of a
 * form-validation library that is not served. Supplies a value read when a rule runs (not when
 * it is bound), e.g. the password a confirmation field must equal.
 */
package com.forms.validation.core;

public interface ValueProvider<T> {

    T getValue();
}
