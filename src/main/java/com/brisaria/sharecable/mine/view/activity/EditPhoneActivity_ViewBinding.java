/*
 * Binds EditPhoneActivity's annotated fields to views in a source view and routes two button
 * clicks to its handler methods. The constructor looks up each view by id, casts it to the field's
 * type and installs debouncing listeners. It keeps the clickable views so unbind can detach them.
 * unbind clears the fields and listeners and may run only once.
 */
package com.brisaria.sharecable.mine.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.TimeButton;

public class EditPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to reject a second call.
     */
    private EditPhoneActivity target;

    private View viewBtnEditphoneVerify;
    private View viewBtnEditphone;

    public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.headEditphone = Utils.findRequiredViewAsType(source, R.id.head_editphone, "field 'headEditphone'", HeadView.class);
        target.etEditphonePhone = Utils.findRequiredViewAsType(source, R.id.et_editphone_phone, "field 'etEditphonePhone'", EditText.class);
        target.etEditphoneVerify = Utils.findRequiredViewAsType(source, R.id.et_editphone_verify, "field 'etEditphoneVerify'", EditText.class);
        // The verify button is both a field and a click target, so it is found once, cast for the
        // field, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.btn_editphone_verify, "field 'btnEditphoneVerify' and method 'onBtnEditphoneVerifyClicked'");
        target.btnEditphoneVerify = Utils.castView(view, R.id.btn_editphone_verify, "field 'btnEditphoneVerify'", TimeButton.class);
        viewBtnEditphoneVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnEditphoneVerifyClicked();
            }
        });
        // The submit button has no field; only its View is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.btn_editphone_edit, "method 'onBtnEditphoneClicked'");
        viewBtnEditphone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnEditphoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EditPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headEditphone = null;
        target.etEditphonePhone = null;
        target.etEditphoneVerify = null;
        target.btnEditphoneVerify = null;

        viewBtnEditphoneVerify.setOnClickListener(null);
        viewBtnEditphoneVerify = null;
        viewBtnEditphone.setOnClickListener(null);
        viewBtnEditphone = null;
    }
}
