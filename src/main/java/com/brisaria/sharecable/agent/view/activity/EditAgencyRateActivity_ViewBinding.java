/*
 * This binds EditAgencyRateActivity's four view fields to views looked up by id in the inflated
 * layout. It also routes clicks on the commit view to tvEditrateCommit through a
 * DebouncingOnClickListener. unbind clears the fields and the listener.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class EditAgencyRateActivity_ViewBinding implements Unbinder {
  private EditAgencyRateActivity target;

  /**
   * The commit view is kept so that unbind can detach its click listener.
   */
  private View commitView;

  public EditAgencyRateActivity_ViewBinding(final EditAgencyRateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a mismatched layout fails at bind time.
    target.headEditrate = Utils.findRequiredViewAsType(source, R.id.head_editrate, "field 'headEditrate'", HeadView.class);
    target.tvEditrateContacts = Utils.findRequiredViewAsType(source, R.id.tv_editrate_contacts, "field 'tvEditrateContacts'", TextView.class);
    target.tvEditratePhone = Utils.findRequiredViewAsType(source, R.id.tv_editrate_phone, "field 'tvEditratePhone'", TextView.class);
    target.tvEditrateRate = Utils.findRequiredViewAsType(source, R.id.tv_editrate_rate, "field 'tvEditrateRate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editrate_commit, "method 'tvEditrateCommit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvEditrateCommit();
      }
    });
  }

  @Override
  public void unbind() {
    EditAgencyRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call throws instead of clearing
    // twice.
    this.target = null;

    target.headEditrate = null;
    target.tvEditrateContacts = null;
    target.tvEditratePhone = null;
    target.tvEditrateRate = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
