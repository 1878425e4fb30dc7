/*
 * Connects UnbindEquipmentActivity to its layout. The constructor looks up four required views
 * into the activity's fields and attaches debounced click listeners that forward to the back,
 * search and transfer handlers. It keeps the three clicked views so unbind can detach their
 * listeners and null every field, which cuts the references between the views and the activity.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.ExpandableGridView;

public class UnbindEquipmentActivity_ViewBinding implements Unbinder {
  private UnbindEquipmentActivity target;

  private View view2131231142;

  private View view2131231534;

  private View view2131231533;

  public UnbindEquipmentActivity_ViewBinding(final UnbindEquipmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or the view has another type.
    target.etUnbindequipmentSearch = Utils.findRequiredViewAsType(source, R.id.et_unbindequipment_search, "field 'etUnbindequipmentSearch'", EditText.class);
    target.egvUnbindequipmentModel = Utils.findRequiredViewAsType(source, R.id.egv_unbindequipment_model, "field 'egvUnbindequipmentModel'", ExpandableGridView.class);
    target.lrevUnbindequipment = Utils.findRequiredViewAsType(source, R.id.lrev_unbindequipment, "field 'lrevUnbindequipment'", LRecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", QMUIEmptyView.class);
    view = Utils.findRequiredView(source, R.id.ll_transfer_callback, "method 'onLlTransferCallbackClicked'");
    view2131231142 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one already handled, so
    // a quick double tap on the transfer button does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTransferCallbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbindequipment_search, "method 'onTvUnbindequipmentSearchClicked'");
    view2131231534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvUnbindequipmentSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_btn, "method 'onTvTransferBtnClicked'");
    view2131231533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTransferBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UnbindEquipmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above catches a repeated unbind.
    this.target = null;

    target.etUnbindequipmentSearch = null;
    target.egvUnbindequipmentModel = null;
    target.lrevUnbindequipment = null;
    target.viewEmpty = null;

    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231534.setOnClickListener(null);
    view2131231534 = null;
    view2131231533.setOnClickListener(null);
    view2131231533 = null;
  }
}
