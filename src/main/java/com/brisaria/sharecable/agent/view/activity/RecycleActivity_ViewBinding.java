/*
 * Connects RecycleActivity to its layout for ButterKnife. The constructor finds the four views the
 * activity uses and attaches click handlers that call its four click methods. It keeps each
 * clicked view so unbind can detach its handler. unbind clears both the activity's view fields and
 * the listeners.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.ExpandableGridView;

public class RecycleActivity_ViewBinding implements Unbinder {
  private RecycleActivity target;

  private View viewRecycleCallback;

  private View viewRecyclerSearch;

  private View viewRecycleBatch;

  private View viewRecycleBtn;

  public RecycleActivity_ViewBinding(final RecycleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted name appears in that error.
    target.etRecycleSearch = Utils.findRequiredViewAsType(source, R.id.et_recycle_search, "field 'etRecycleSearch'", EditText.class);
    target.egvRecycleModel = Utils.findRequiredViewAsType(source, R.id.egv_recycle_model, "field 'egvRecycleModel'", ExpandableGridView.class);
    target.lrevRecycle = Utils.findRequiredViewAsType(source, R.id.lrev_recycle, "field 'lrevRecycle'", LRecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", QMUIEmptyView.class);
    view = Utils.findRequiredView(source, R.id.ll_recycle_callback, "method 'onLlRecycleCallbackClicked'");
    viewRecycleCallback = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlRecycleCallbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recycler_search, "method 'onTvRecyclerSearchClicked'");
    viewRecyclerSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRecyclerSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recycle_batch, "method 'onBtnRecycleBatchClicked'");
    viewRecycleBatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnRecycleBatchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recycle_btn, "method 'onTvRecycleBtnClicked'");
    viewRecycleBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRecycleBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecycleActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRecycleSearch = null;
    target.egvRecycleModel = null;
    target.lrevRecycle = null;
    target.viewEmpty = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // handlers.
    viewRecycleCallback.setOnClickListener(null);
    viewRecycleCallback = null;
    viewRecyclerSearch.setOnClickListener(null);
    viewRecyclerSearch = null;
    viewRecycleBatch.setOnClickListener(null);
    viewRecycleBatch = null;
    viewRecycleBtn.setOnClickListener(null);
    viewRecycleBtn = null;
  }
}
