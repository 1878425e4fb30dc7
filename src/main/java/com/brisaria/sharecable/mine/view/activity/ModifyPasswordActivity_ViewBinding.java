/*
 * Binds ModifyPasswordActivity's annotated fields to views in a source view and routes its verify
 * and submit clicks to onViewClicked and onBtnModifyClicked. Each view is looked up by id and cast
 * to its field's type. The two clickable views are kept so unbind can remove their listeners.
 * unbind nulls every bound field and may be called only once.
 */
package com.brisaria.sharecable.mine.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.TimeButton;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value makes a later unbind throw.
     */
    private ModifyPasswordActivity target;

    private View viewBtnModify;
    private View viewBtnModifyVerify;

    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.headModify = Utils.findRequiredViewAsType(source, R.id.head_modify, "field 'headModify'", HeadView.class);
        target.tvModifyPhone = Utils.findRequiredViewAsType(source, R.id.tv_modify_phone, "field 'tvModifyPhone'", TextView.class);
        target.etModifyVerify = Utils.findRequiredViewAsType(source, R.id.et_modify_verify, "field 'etModifyVerify'", EditText.class);
        // The verify button is both a field and a click target, so one lookup serves both the cast
        // and the listener.
        view = Utils.findRequiredView(source, R.id.btn_modify_verify, "field 'btnModifyVerify' and method 'onViewClicked'");
        target.btnModifyVerify = Utils.castView(view, R.id.btn_modify_verify, "field 'btnModifyVerify'", TimeButton.class);
        viewBtnModifyVerify = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself
        // on the main thread, so taps in quick succession call the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.etModifyNewpassword = Utils.findRequiredViewAsType(source, R.id.et_modify_newpassword, "field 'etModifyNewpassword'", EditText.class);
        target.etModifyConfpassword = Utils.findRequiredViewAsType(source, R.id.et_modify_confpassword, "field 'etModifyConfpassword'", EditText.class);
        // The submit button is not a field; only its View is stored, for unbind.
        view = Utils.findRequiredView(source, R.id.btn_modify_modify, "method 'onBtnModifyClicked'");
        viewBtnModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnModifyClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headModify = null;
        target.tvModifyPhone = null;
        target.etModifyVerify = null;
        target.btnModifyVerify = null;
        target.etModifyNewpassword = null;
        target.etModifyConfpassword = null;

        viewBtnModifyVerify.setOnClickListener(null);
        viewBtnModifyVerify = null;
        viewBtnModify.setOnClickListener(null);
        viewBtnModify = null;
    }
}
