/*
 * Binds RecycleBatchActivity's header, its two range fields and its recover button for
 * ButterKnife, and sends button clicks to onBtnRecyclebatchClicked. unbind clears the fields and
 * detaches the listener, and throws if it is called twice.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class RecycleBatchActivity_ViewBinding implements Unbinder {
  private RecycleBatchActivity target;

  private View viewRecyclebatch;

  public RecycleBatchActivity_ViewBinding(final RecycleBatchActivity target, View source) {
    this.target = target;

    View view;
    target.headRecyclebatch = Utils.findRequiredViewAsType(source, R.id.head_recyclebatch, "field 'headRecyclebatch'", HeadView.class);
    target.etRecyclebatchStart = Utils.findRequiredViewAsType(source, R.id.et_recyclebatch_start, "field 'etRecyclebatchStart'", EditText.class);
    target.etRecyclebatchEnd = Utils.findRequiredViewAsType(source, R.id.et_recyclebatch_end, "field 'etRecyclebatchEnd'", EditText.class);
    // The button view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_recyclebatch, "method 'onBtnRecyclebatchClicked'");
    viewRecyclebatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnRecyclebatchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecycleBatchActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRecyclebatch = null;
    target.etRecyclebatchStart = null;
    target.etRecyclebatchEnd = null;

    viewRecyclebatch.setOnClickListener(null);
    viewRecyclebatch = null;
  }
}
