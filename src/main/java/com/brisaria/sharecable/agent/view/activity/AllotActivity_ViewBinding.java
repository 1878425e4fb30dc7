/*
 * Binds AllotActivity's layout. It looks up four views by id into the activity's fields and wires
 * four clickable views to the back, search, batch and allot handlers. A lookup throws if the id is
 * missing or, for typed fields, if the view has the wrong class. unbind reverses all of this once,
 * nulling the fields and removing the listeners, and a second call throws.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.ExpandableGridView;

public class AllotActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and null marks the binding as already released.
   */
  private AllotActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View llAllotCallbackView;

  private View tvAllotSearchView;

  private View btnAllotBatchView;

  private View tvAllotBtnView;

  @UiThread
  public AllotActivity_ViewBinding(final AllotActivity target, View source) {
    this.target = target;

    View view;
    // All four fields are filled before any listener is attached, so no handler meets them unset.
    target.etAllotSearch = Utils.findRequiredViewAsType(source, R.id.et_allot_search, "field 'etAllotSearch'", EditText.class);
    target.egvAllotModel = Utils.findRequiredViewAsType(source, R.id.egv_allot_model, "field 'egvAllotModel'", ExpandableGridView.class);
    target.lrevAllot = Utils.findRequiredViewAsType(source, R.id.lrev_allot, "field 'lrevAllot'", LRecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", QMUIEmptyView.class);
    view = Utils.findRequiredView(source, R.id.ll_allot_callback, "method 'onLlAllotCallbackClicked'");
    llAllotCallbackView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so one tap
    // does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAllotCallbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allot_search, "method 'onTvAllotrSearchClicked'");
    tvAllotSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAllotrSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_allot_batch, "method 'onBtnAllotBatchClicked'");
    btnAllotBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAllotBatchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allot_btn, "method 'onTvAllotBtnClicked'");
    tvAllotBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAllotBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotActivity target = this.target;
    // Guards against a double unbind. target is nulled right after this check, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAllotSearch = null;
    target.egvAllotModel = null;
    target.lrevAllot = null;
    target.viewEmpty = null;

    llAllotCallbackView.setOnClickListener(null);
    llAllotCallbackView = null;
    tvAllotSearchView.setOnClickListener(null);
    tvAllotSearchView = null;
    btnAllotBatchView.setOnClickListener(null);
    btnAllotBatchView = null;
    tvAllotBtnView.setOnClickListener(null);
    tvAllotBtnView = null;
  }
}
