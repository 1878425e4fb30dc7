/*
 * Binds EditAgencyActivity's four menu rows and its header. Each row is found by id, cast to
 * LinearLayout into its field, and given a debounced listener that calls the matching click
 * handler. The header is only stored. A missing id or a view of another class throws while
 * binding. unbind nulls all five fields and removes the four listeners, and throws on a second
 * call.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class EditAgencyActivity_ViewBinding implements Unbinder {
  private EditAgencyActivity target;

  /**
   * These are the same view objects as the row fields, kept here so unbind can still reach them
   * after the activity's fields are nulled.
   */
  private View llEditagencyAllotView;

  private View llEditagencyRecycleView;

  private View llEditagencyRecordsView;

  private View llEditagencyProfitView;

  @UiThread
  public EditAgencyActivity_ViewBinding(final EditAgencyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView then throws if the view is not a
    // LinearLayout. A layout change therefore shows up at bind time rather than on a click.
    view = Utils.findRequiredView(source, R.id.ll_editagency_allot, "field 'llEditagencyAllot' and method 'onLlEditagencyAllotClicked'");
    target.llEditagencyAllot = Utils.castView(view, R.id.ll_editagency_allot, "field 'llEditagencyAllot'", LinearLayout.class);
    llEditagencyAllotView = view;
    // Debouncing ignores further clicks that arrive in quick succession, so a rapid double tap
    // calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlEditagencyAllotClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editagency_recycle, "field 'llEditagencyRecycle' and method 'onLlEditagencyRecycleClicked'");
    target.llEditagencyRecycle = Utils.castView(view, R.id.ll_editagency_recycle, "field 'llEditagencyRecycle'", LinearLayout.class);
    llEditagencyRecycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlEditagencyRecycleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editagency_records, "field 'llEditagencyRecords' and method 'onLlEditagencyRecordsClicked'");
    target.llEditagencyRecords = Utils.castView(view, R.id.ll_editagency_records, "field 'llEditagencyRecords'", LinearLayout.class);
    llEditagencyRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlEditagencyRecordsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editagency_profit, "field 'llEditagencyProfit' and method 'onLlEditagencyProfitClicked'");
    target.llEditagencyProfit = Utils.castView(view, R.id.ll_editagency_profit, "field 'llEditagencyProfit'", LinearLayout.class);
    llEditagencyProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlEditagencyProfitClicked();
      }
    });
    // The header is bound last and gets no click listener here, because the activity sets its back
    // action itself.
    target.headEditagency = Utils.findRequiredViewAsType(source, R.id.head_editagency, "field 'headEditagency'", HeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAgencyActivity target = this.target;
    // target is nulled right after this check, so a repeat unbind fails here instead of touching
    // views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEditagencyAllot = null;
    target.llEditagencyRecycle = null;
    target.llEditagencyRecords = null;
    target.llEditagencyProfit = null;
    target.headEditagency = null;

    llEditagencyAllotView.setOnClickListener(null);
    llEditagencyAllotView = null;
    llEditagencyRecycleView.setOnClickListener(null);
    llEditagencyRecycleView = null;
    llEditagencyRecordsView.setOnClickListener(null);
    llEditagencyRecordsView = null;
    llEditagencyProfitView.setOnClickListener(null);
    llEditagencyProfitView = null;
  }
}
