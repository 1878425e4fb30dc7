/*
 * Binds WelcomeActivity's webview field from source and clears it on unbind; a second unbind
 * throws IllegalStateException because the first call nulls target.
 */
package com.brisaria.sharecable.main.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;

/**
 * WelcomeActivity绑定类,用于Butterknife绑定
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
    }
}
