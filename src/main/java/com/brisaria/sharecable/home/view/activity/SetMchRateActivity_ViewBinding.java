/*
 * Attaches the rate-setting screen's views to the fields of SetMchRateActivity and routes two
 * clicks to its handler methods, then undoes all of it in unbind. The constructor looks up each
 * view by resource id inside the given root and fails at once if a view is missing or has the
 * wrong type. The commit text and the verify button are also kept in private fields so that unbind
 * can detach their listeners later. unbind clears the target first, so it can run only once per
 * binding.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.TimeButton;

public class SetMchRateActivity_ViewBinding implements Unbinder {
  private SetMchRateActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewTvSetrateCommit;

  private View viewBtnSetrateVerify;

  public SetMchRateActivity_ViewBinding(final SetMchRateActivity target, View source) {
    this.target = target;

    View view;
    target.headSetrate = Utils.findRequiredViewAsType(source, R.id.head_setrate, "field 'headSetrate'", HeadView.class);
    target.tvSetrateContacts = Utils.findRequiredViewAsType(source, R.id.tv_setrate_contacts, "field 'tvSetrateContacts'", EditText.class);
    target.tvSetratePhone = Utils.findRequiredViewAsType(source, R.id.tv_setrate_phone, "field 'tvSetratePhone'", EditText.class);
    target.tvSetrateRate = Utils.findRequiredViewAsType(source, R.id.tv_setrate_rate, "field 'tvSetrateRate'", EditText.class);
    // The view is fetched untyped first because the same object is needed twice: cast into the
    // typed field and used as the owner of the click listener. The description string names both
    // the field and the method, so the failure message points at both.
    view = Utils.findRequiredView(source, R.id.tv_setrate_commit, "field 'tvSetrateCommit' and method 'onTvSetrateCommitClicked'");
    target.tvSetrateCommit = Utils.castView(view, R.id.tv_setrate_commit, "field 'tvSetrateCommit'", TextView.class);
    viewTvSetrateCommit = view;
    // The debouncing listener drops further taps until the main thread re-enables clicks, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSetrateCommitClicked();
      }
    });
    target.etSetrateVerify = Utils.findRequiredViewAsType(source, R.id.et_setrate_verify, "field 'etSetrateVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_setrate_verify, "field 'btnSetrateVerify' and method 'onBtnSetrateVerifyClicked'");
    target.btnSetrateVerify = Utils.castView(view, R.id.btn_setrate_verify, "field 'btnSetrateVerify'", TimeButton.class);
    viewBtnSetrateVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSetrateVerifyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetMchRateActivity target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headSetrate = null;
    target.tvSetrateContacts = null;
    target.tvSetratePhone = null;
    target.tvSetrateRate = null;
    target.tvSetrateCommit = null;
    target.etSetrateVerify = null;
    target.btnSetrateVerify = null;

    // The anonymous listeners capture the activity, so they are removed here to stop the views
    // from holding on to it.
    viewTvSetrateCommit.setOnClickListener(null);
    viewTvSetrateCommit = null;
    viewBtnSetrateVerify.setOnClickListener(null);
    viewBtnSetrateVerify = null;
  }
}
