/*
 * Binds SettingActivity's three annotated fields to views in a source view and routes the
 * modify-entry and logout clicks to their handlers. Each lookup is by id, with a cast to the
 * field's type. Both clickable views are retained so unbind can detach their listeners.
 */
package com.brisaria.sharecable.mine.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind finds null and throws.
     */
    private SettingActivity target;

    private View viewLlSettingModify;
    private View viewBtnSettingLogout;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.headSetting = Utils.findRequiredViewAsType(source, R.id.head_setting, "field 'headSetting'", HeadView.class);
        // The layout row is both a field and a click target, so one lookup is cast to LinearLayout
        // and also given the listener.
        view = Utils.findRequiredView(source, R.id.ll_setting_modify, "field 'llSettingModify' and method 'onLlSettingModifyClicked'");
        target.llSettingModify = Utils.castView(view, R.id.ll_setting_modify, "field 'llSettingModify'", LinearLayout.class);
        viewLlSettingModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlSettingModifyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_setting_logout, "field 'btnSettingLogout' and method 'onBtnSettingLogoutClicked'");
        target.btnSettingLogout = Utils.castView(view, R.id.btn_setting_logout, "field 'btnSettingLogout'", Button.class);
        viewBtnSettingLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnSettingLogoutClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Guards against unbinding twice, after the fields and listeners are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headSetting = null;
        target.llSettingModify = null;
        target.btnSettingLogout = null;

        viewLlSettingModify.setOnClickListener(null);
        viewLlSettingModify = null;
        viewBtnSettingLogout.setOnClickListener(null);
        viewBtnSettingLogout = null;
    }
}
