/*
 * Binds EditMchRateActivity's header, contact, phone and rate views from the layout, and routes
 * taps on the commit view to onTvEditrateCommitClicked through a debouncing listener. unbind nulls
 * those fields, removes the listener, and throws if run a second time.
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

public class EditMchRateActivity_ViewBinding implements Unbinder {
  private EditMchRateActivity target;

  /**
   * The commit view has no field in the activity; it is kept here only so unbind can clear its
   * listener.
   */
  private View view2131231357;

  public EditMchRateActivity_ViewBinding(final EditMchRateActivity target, View source) {
    this.target = target;

    View view;
    target.headEditrate = Utils.findRequiredViewAsType(source, R.id.head_editrate, "field 'headEditrate'", HeadView.class);
    target.tvEditrateContacts = Utils.findRequiredViewAsType(source, R.id.tv_editrate_contacts, "field 'tvEditrateContacts'", TextView.class);
    target.tvEditratePhone = Utils.findRequiredViewAsType(source, R.id.tv_editrate_phone, "field 'tvEditratePhone'", TextView.class);
    target.tvEditrateRate = Utils.findRequiredViewAsType(source, R.id.tv_editrate_rate, "field 'tvEditrateRate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editrate_commit, "method 'onTvEditrateCommitClicked'");
    view2131231357 = view;
    // Debouncing stops a double tap from validating and submitting twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvEditrateCommitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditMchRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headEditrate = null;
    target.tvEditrateContacts = null;
    target.tvEditratePhone = null;
    target.tvEditrateRate = null;

    view2131231357.setOnClickListener(null);
    view2131231357 = null;
  }
}
