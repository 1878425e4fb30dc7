/*
 * Binds AllotBatchActivity's header and its two range fields by id, and routes debounced clicks on
 * the allot button to onBtnAllotbatchClicked. A missing id or a wrong view class throws during
 * binding. unbind nulls the fields and detaches the listener, and throws if called a second time.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class AllotBatchActivity_ViewBinding implements Unbinder {
  private AllotBatchActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View btnAllotbatchView;

  @UiThread
  public AllotBatchActivity_ViewBinding(final AllotBatchActivity target, View source) {
    this.target = target;

    View view;
    // All three fields are filled before the listener is set.
    target.headAllotbatch = Utils.findRequiredViewAsType(source, R.id.head_allotbatch, "field 'headAllotbatch'", HeadView.class);
    target.etAllotbatchStart = Utils.findRequiredViewAsType(source, R.id.et_allotbatch_start, "field 'etAllotbatchStart'", EditText.class);
    target.etAllotbatchEnd = Utils.findRequiredViewAsType(source, R.id.et_allotbatch_end, "field 'etAllotbatchEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_allotbatch, "method 'onBtnAllotbatchClicked'");
    btnAllotbatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAllotbatchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotBatchActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headAllotbatch = null;
    target.etAllotbatchStart = null;
    target.etAllotbatchEnd = null;

    btnAllotbatchView.setOnClickListener(null);
    btnAllotbatchView = null;
  }
}
