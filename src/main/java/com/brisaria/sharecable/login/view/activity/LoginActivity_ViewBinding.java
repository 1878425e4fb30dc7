/*
 * Wires LoginActivity's layout views into its fields and routes taps on five of them to its
 * handler methods, then undoes both on unbind. The constructor looks up each id in source and
 * casts it to the declared field type. Each clickable view is also kept in a private field here,
 * so unbind can detach its listener. unbind may run only once per instance: the first call clears
 * target, so a second call throws IllegalStateException.
 */
package com.brisaria.sharecable.login.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.TimeButton;

/**
 * LoginActivity绑定类,用于Butterknife绑定
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept only so unbind() can remove the click listeners; the activity's own fields are cleared
     * separately.
     */
    private View viewBtnLoginVerifiesCode;
    private View viewTvLogin;
    private View viewTvLoginVerifiesSwitch;
    private View viewTvLoginAccountSwitch;
    private View viewTvLoginForget;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etLoginVerifiesPhone = Utils.findRequiredViewAsType(source, R.id.et_login_verifies_phone, "field 'etLoginVerifiesPhone'", EditText.class);
        target.etLoginVerifiesCode = Utils.findRequiredViewAsType(source, R.id.et_login_verifies_code, "field 'etLoginVerifiesCode'", EditText.class);
        // Uses findRequiredView plus castView instead of findRequiredViewAsType because the
        // untyped View is also needed to attach the listener and to store in
        // viewBtnLoginVerifiesCode. The description string names both the field and the method for
        // Butterknife's error if the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_login_verifies_code, "field 'btnLoginVerifiesCode' and method 'btnLoginVerifiesCode'");
        target.btnLoginVerifiesCode = Utils.castView(view, R.id.btn_login_verifies_code, "field 'btnLoginVerifiesCode'", TimeButton.class);
        viewBtnLoginVerifiesCode = view;
        // Butterknife's DebouncingOnClickListener ignores a click that arrives before its reset,
        // so a fast double tap reaches btnLoginVerifiesCode() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnLoginVerifiesCode();
            }
        });
        // The two login-type containers and the account inputs are bound with no listener, so
        // unbind only nulls them.
        target.llLoginTypeVerifies = Utils.findRequiredViewAsType(source, R.id.ll_login_type_verifies, "field 'llLoginTypeVerifies'", LinearLayout.class);
        target.etLoginAccountNum = Utils.findRequiredViewAsType(source, R.id.et_login_account_num, "field 'etLoginAccountNum'", EditText.class);
        target.etLoginAccountPassword = Utils.findRequiredViewAsType(source, R.id.et_login_account_password, "field 'etLoginAccountPassword'", EditText.class);
        target.llLoginTypeAccount = Utils.findRequiredViewAsType(source, R.id.ll_login_type_account, "field 'llLoginTypeAccount'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'tvLogin'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", Button.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvLogin();
            }
        });
        // The view stored in tvLoginVerifiesSwitch dispatches to target.tvLoginAccountSwitch(),
        // and the view below does the reverse; renaming either handler has to keep this pairing.
        view = Utils.findRequiredView(source, R.id.tv_login_verifies_switch, "field 'tvLoginVerifiesSwitch' and method 'tvLoginAccountSwitch'");
        target.tvLoginVerifiesSwitch = Utils.castView(view, R.id.tv_login_verifies_switch, "field 'tvLoginVerifiesSwitch'", TextView.class);
        viewTvLoginVerifiesSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvLoginAccountSwitch();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_account_switch, "field 'tvLoginAccountSwitch' and method 'tvLoginVerifiesSwitch'");
        target.tvLoginAccountSwitch = Utils.castView(view, R.id.tv_login_account_switch, "field 'tvLoginAccountSwitch'", TextView.class);
        viewTvLoginAccountSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvLoginVerifiesSwitch();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'tvLoginForget'");
        target.tvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'", TextView.class);
        viewTvLoginForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvLoginForget();
            }
        });
        // Bound last and given no click handler, so unbind only clears the field.
        target.llLoginTypeVerifiesBtn = Utils.findRequiredViewAsType(source, R.id.ll_login_type_verifies_btn, "field 'llLoginTypeVerifiesBtn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, which makes a repeat call hit the
        // null check and throw.
        LoginActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the activity stops holding views from the unbound layout.
        target.etLoginVerifiesPhone = null;
        target.etLoginVerifiesCode = null;
        target.btnLoginVerifiesCode = null;
        target.llLoginTypeVerifies = null;
        target.etLoginAccountNum = null;
        target.etLoginAccountPassword = null;
        target.llLoginTypeAccount = null;
        target.tvLogin = null;
        target.tvLoginVerifiesSwitch = null;
        target.tvLoginAccountSwitch = null;
        target.tvLoginForget = null;
        target.llLoginTypeVerifiesBtn = null;

        // Removing each listener drops the anonymous listener, which captures target, from the
        // view it was attached to.
        viewBtnLoginVerifiesCode.setOnClickListener(null);
        viewBtnLoginVerifiesCode = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewTvLoginVerifiesSwitch.setOnClickListener(null);
        viewTvLoginVerifiesSwitch = null;
        viewTvLoginAccountSwitch.setOnClickListener(null);
        viewTvLoginAccountSwitch = null;
        viewTvLoginForget.setOnClickListener(null);
        viewTvLoginForget = null;
    }
}
