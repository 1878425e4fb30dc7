/*
 * Connects the layout's views to AddAgentActivity. The constructor finds each view by id under
 * source and stores it in the matching activity field. For the verify button and the commit label
 * it also sets a DebouncingOnClickListener that calls the activity's handler, and it keeps those
 * two views itself so unbind() can clear their listeners after nulling the activity's fields.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.TimeButton;

/**
 * Connects AddAgentActivity's view fields and its two click handlers to the layout. unbind() undoes all
 * of it.
 */
public class AddAgentActivity_ViewBinding implements Unbinder {
  private AddAgentActivity target;

  private View verifyButtonView;

  private View commitView;

  public AddAgentActivity_ViewBinding(final AddAgentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field in the description
    // string when the id is missing from source, so a layout mismatch surfaces at bind time rather
    // than as a later null.
    target.headAddagent = Utils.findRequiredViewAsType(source, R.id.head_addagent, "field 'headAddagent'", HeadView.class);
    target.etAddagentName = Utils.findRequiredViewAsType(source, R.id.et_addagent_name, "field 'etAddagentName'", EditText.class);
    target.etAddagentPhone = Utils.findRequiredViewAsType(source, R.id.et_addagent_phone, "field 'etAddagentPhone'", EditText.class);
    target.etAddagentVerify = Utils.findRequiredViewAsType(source, R.id.et_addagent_verify, "field 'etAddagentVerify'", EditText.class);
    // One local view is reused: it is found once, cast to TimeButton for the field and given the
    // click listener, so the field and the listener refer to the same widget.
    view = Utils.findRequiredView(source, R.id.btn_addagent_verify, "field 'btnAddagentVerify' and method 'onBtnAddagentVerifyClicked'");
    target.btnAddagentVerify = Utils.castView(view, R.id.btn_addagent_verify, "field 'btnAddagentVerify'", TimeButton.class);
    // Kept so that unbind() can remove the listener later.
    verifyButtonView = view;
    // Forwards the tap to the activity's handler; the debouncing base class drops a second tap
    // that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnAddagentVerifyClicked();
      }
    });
    target.etAddagentRate = Utils.findRequiredViewAsType(source, R.id.et_addagent_rate, "field 'etAddagentRate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_addagent_commit, "field 'tvAddagentCommit' and method 'onTvAddagentCommitClicked'");
    target.tvAddagentCommit = Utils.castView(view, R.id.tv_addagent_commit, "field 'tvAddagentCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAddagentCommitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddAgentActivity target = this.target;
    // A second call to unbind() throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headAddagent = null;
    target.etAddagentName = null;
    target.etAddagentPhone = null;
    target.etAddagentVerify = null;
    target.btnAddagentVerify = null;
    target.etAddagentRate = null;
    target.tvAddagentCommit = null;

    // The activity's fields are already null here, so the listeners are cleared through the views
    // kept in this object.
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
