/*
 * Binds TransferActivity's search box, model grid, device list and empty view fields. It also
 * wires four clickable views to the activity's handlers: back closes the screen, search reloads
 * the list, batch opens the batch screen, and transfer sends the checked SNs on. Each click
 * listener is a DebouncingOnClickListener, which ignores repeated rapid clicks. unbind nulls the
 * fields and detaches every listener.
 */
package com.brisaria.sharecable.transfer.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.ExpandableGridView;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewCallback;

  private View viewSearch;

  private View viewBatch;

  private View viewTransfer;

  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; findRequiredView throws if an id is missing from the
    // source view.
    View view;
    target.etTransferSearch = Utils.findRequiredViewAsType(source, R.id.et_transfer_search, "field 'etTransferSearch'", EditText.class);
    target.egvTransferModel = Utils.findRequiredViewAsType(source, R.id.egv_transfer_model, "field 'egvTransferModel'", ExpandableGridView.class);
    target.lrevTransfer = Utils.findRequiredViewAsType(source, R.id.lrev_transfer, "field 'lrevTransfer'", LRecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", QMUIEmptyView.class);
    view = Utils.findRequiredView(source, R.id.ll_transfer_callback, "method 'onLlTransferCallbackClicked'");
    viewCallback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
      public void doClick(View v) {
        target.onLlTransferCallbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_search, "method 'onTvTransferSearchClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
      public void doClick(View v) {
        target.onTvTransferSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transfer_batch, "method 'onBtnTransferBatchClicked'");
    viewBatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
      public void doClick(View v) {
        target.onBtnTransferBatchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_btn, "method 'onTvTransferBtnClicked'");
    viewTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
      public void doClick(View v) {
        target.onTvTransferBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTransferSearch = null;
    target.egvTransferModel = null;
    target.lrevTransfer = null;
    target.viewEmpty = null;

    // Removing each listener drops its reference to the activity held through target.
    viewCallback.setOnClickListener(null);
    viewCallback = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBatch.setOnClickListener(null);
    viewBatch = null;
    viewTransfer.setOnClickListener(null);
    viewTransfer = null;
  }
}
