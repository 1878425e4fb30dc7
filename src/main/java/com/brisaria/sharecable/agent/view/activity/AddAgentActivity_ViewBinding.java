package com.brisaria.sharecable.agent.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.TimeButton;

/**
 * Connects AddAgentActivity's view fields and its two click handlers to the layout. a() undoes all
 * of it.
 */
public class AddAgentActivity_ViewBinding implements Unbinder {
  private AddAgentActivity target;

  private View verifyButtonView;

  private View commitView;

  public AddAgentActivity_ViewBinding(final AddAgentActivity target, View source) {
    this.target = target;

    View view;
    target.headAddagent = c_2.b(source, R.id.head_addagent, "field 'headAddagent'", HeadView.class);
    target.etAddagentName = c_2.b(source, R.id.et_addagent_name, "field 'etAddagentName'", EditText.class);
    target.etAddagentPhone = c_2.b(source, R.id.et_addagent_phone, "field 'etAddagentPhone'", EditText.class);
    target.etAddagentVerify = c_2.b(source, R.id.et_addagent_verify, "field 'etAddagentVerify'", EditText.class);
    // The verify button is fetched once as a plain View. The same reference then gets both the
    // typed field cast and the click listener.
    view = c_2.a(source, R.id.btn_addagent_verify, "field 'btnAddagentVerify' and method 'onBtnAddagentVerifyClicked'");
    target.btnAddagentVerify = c_2.a(view, R.id.btn_addagent_verify, "field 'btnAddagentVerify'", TimeButton.class);
    // Kept so that a() can remove the listener later.
    verifyButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onBtnAddagentVerifyClicked();
      }
    });
    target.etAddagentRate = c_2.b(source, R.id.et_addagent_rate, "field 'etAddagentRate'", EditText.class);
    view = c_2.a(source, R.id.tv_addagent_commit, "field 'tvAddagentCommit' and method 'onTvAddagentCommitClicked'");
    target.tvAddagentCommit = c_2.a(view, R.id.tv_addagent_commit, "field 'tvAddagentCommit'", TextView.class);
    // Kept for the same reason as verifyButtonView.
    commitView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onTvAddagentCommitClicked();
      }
    });
  }

  @Override
  public void a() {
    AddAgentActivity target = this.target;
    // A second call to a() throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headAddagent = null;
    target.etAddagentName = null;
    target.etAddagentPhone = null;
    target.etAddagentVerify = null;
    target.btnAddagentVerify = null;
    target.etAddagentRate = null;
    target.tvAddagentCommit = null;

    // The listeners are removed so the views stop holding the activity through the anonymous
    // handlers.
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
