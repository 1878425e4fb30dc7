/*
 * Connects EditAccountDialog to its layout: it looks up the two required EditText fields and
 * attaches debounced click listeners that call the dialog's close and confirm methods. unbind
 * reverses this by clearing the fields, the listeners and its own references, and it may run only
 * once.
 */
package com.brisaria.sharecable.home.view.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brisaria.sharecable.R;

public class EditAccountDialog_ViewBinding implements Unbinder {
  private EditAccountDialog target;

  private View closeView;

  private View confirmView;

  public EditAccountDialog_ViewBinding(EditAccountDialog target, View view) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not an EditText, and the
    // description string names the field in that error.
    target.etEditaccountName = Utils.findRequiredViewAsType(view, R.id.et_editaccount_name, "field 'etEditaccountName'", EditText.class);
    target.etEditaccountAccount = Utils.findRequiredViewAsType(view, R.id.et_editaccount_account, "field 'etEditaccountAccount'", EditText.class);
    this.closeView = Utils.findRequiredView(view, R.id.ll_editaccount_close, "method 'onLlEditaccountCloseClicked'");
    // DebouncingOnClickListener can ignore rapid repeat clicks, so a quick double tap does not
    // call the handler twice.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlEditaccountCloseClicked();
      }
    });
    this.confirmView = Utils.findRequiredView(view, R.id.tv_editaccount_confirm, "method 'onTvEditaccountConfirmClicked'");
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvEditaccountConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditAccountDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEditaccountName = null;
    target.etEditaccountAccount = null;

    // Listeners are detached before the view references are dropped, so the views stop calling
    // into the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
