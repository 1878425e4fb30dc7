/*
 * Binds the batch-transfer screen's head view, start and end inputs and transfer button into the
 * activity's fields by resource id, and sends clicks on that button to onBtnTransferbatchClicked.
 * unbind undoes all of this and may run only once after the constructor.
 */
package com.brisaria.sharecable.transfer.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class TransferBatchActivity_ViewBinding implements Unbinder {
  private TransferBatchActivity target;

  private View viewBtnTransferbatch;

  public TransferBatchActivity_ViewBinding(final TransferBatchActivity target, View source) {
    this.target = target;

    View view;
    target.headTransferbatch = Utils.findRequiredViewAsType(source, R.id.head_transferbatch, "field 'headTransferbatch'", HeadView.class);
    target.etTransferbatchStart = Utils.findRequiredViewAsType(source, R.id.et_transferbatch_start, "field 'etTransferbatchStart'", EditText.class);
    target.etTransferbatchEnd = Utils.findRequiredViewAsType(source, R.id.et_transferbatch_end, "field 'etTransferbatchEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_transferbatch, "field 'btnTransferbatch' and method 'onBtnTransferbatchClicked'");
    target.btnTransferbatch = Utils.castView(view, R.id.btn_transferbatch, "field 'btnTransferbatch'", Button.class);
    // The button view is kept here so unbind can still remove its click listener after the
    // activity's own field has been nulled.
    viewBtnTransferbatch = view;
    // Butter Knife's debouncing listener ignores a tap that arrives before the previous one's
    // reset has run on the main thread, so a quick double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnTransferbatchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TransferBatchActivity target = this.target;
    // Clearing target right after this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTransferbatch = null;
    target.etTransferbatchStart = null;
    target.etTransferbatchEnd = null;
    target.btnTransferbatch = null;

    viewBtnTransferbatch.setOnClickListener(null);
    viewBtnTransferbatch = null;
  }
}
