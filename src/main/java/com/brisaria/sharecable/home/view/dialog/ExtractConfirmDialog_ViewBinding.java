/*
 * Wires ExtractConfirmDialog to its layout: it fills the amount and account text fields and
 * attaches debounced listeners that send the close and confirm views to the dialog's handlers. The
 * view references are kept so unbind can detach those listeners. unbind clears everything and
 * throws if called again.
 */
package com.brisaria.sharecable.home.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brisaria.sharecable.R;

public class ExtractConfirmDialog_ViewBinding implements Unbinder {
  private ExtractConfirmDialog target;

  private View closeView;

  private View confirmView;

  public ExtractConfirmDialog_ViewBinding(ExtractConfirmDialog target, View view) {
    this.target = target;

    // Each lookup fails when the id is absent or the view type does not match, and the description
    // string names the field or method in that error.
    target.tvExtractAmount = Utils.findRequiredViewAsType(view, R.id.tv_extract_amount, "field 'tvExtractAmount'", TextView.class);
    target.tvExtractAccount = Utils.findRequiredViewAsType(view, R.id.tv_extract_account, "field 'tvExtractAccount'", TextView.class);
    this.closeView = Utils.findRequiredView(view, R.id.tv_extract_close, "method 'onTvExtractCloseClicked'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvExtractCloseClicked();
      }
    });
    this.confirmView = Utils.findRequiredView(view, R.id.tv_extract_confirm, "method 'onTvExtractConfirmClicked'");
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvExtractConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExtractConfirmDialog target = this.target;
    // target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExtractAmount = null;
    target.tvExtractAccount = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
