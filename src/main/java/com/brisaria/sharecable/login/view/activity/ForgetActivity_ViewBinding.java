/*
 * Connects ForgetActivity to its layout: the constructor finds each view by id, casts it, and
 * stores it in the matching activity field. It also attaches debouncing click listeners that call
 * onBtnForgetVerifyClicked and onBtnForgetClicked. It keeps its own references to the two
 * clickable views so that unbind can detach their listeners and clear every field.
 */
package com.brisaria.sharecable.login.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.TimeButton;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View btnForgetVerifyView;

  private View btnForgetView;

  /**
   * If a required id is missing or has the wrong type, the lookup throws, and the quoted
   * description names the field or method involved.
   */
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.headForget = Utils.findRequiredViewAsType(source, R.id.head_forget, "field 'headForget'", HeadView.class);
    target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", EditText.class);
    target.etForgetVerify = Utils.findRequiredViewAsType(source, R.id.et_forget_verify, "field 'etForgetVerify'", EditText.class);
    // A single lookup serves both the code button field and its click handler, so the cast is done
    // as a separate step.
    view = Utils.findRequiredView(source, R.id.btn_forget_verify, "field 'btnForgetVerify' and method 'onBtnForgetVerifyClicked'");
    target.btnForgetVerify = Utils.castView(view, R.id.btn_forget_verify, "field 'btnForgetVerify'", TimeButton.class);
    btnForgetVerifyView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not request two
    // codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnForgetVerifyClicked();
      }
    });
    target.etForgetNowpassword = Utils.findRequiredViewAsType(source, R.id.et_forget_nowpassword, "field 'etForgetNowpassword'", EditText.class);
    target.etForgetConfpassword = Utils.findRequiredViewAsType(source, R.id.et_forget_confpassword, "field 'etForgetConfpassword'", EditText.class);
    // The submit button is only given a click handler; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.btn_forget, "method 'onBtnForgetClicked'");
    btnForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnForgetClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // target is set to null below, so a second unbind call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.headForget = null;
    target.etForgetPhone = null;
    target.etForgetVerify = null;
    target.btnForgetVerify = null;
    target.etForgetNowpassword = null;
    target.etForgetConfpassword = null;

    // Clearing the listeners ensures the views no longer keep the activity alive through the
    // anonymous listeners.
    btnForgetVerifyView.setOnClickListener(null);
    btnForgetVerifyView = null;
    btnForgetView.setOnClickListener(null);
    btnForgetView = null;
  }
}
