/*
 * Fills the row holder's four view fields from the row view by resource id and clears them on
 * unbind. Each lookup is required, so a layout missing one of these ids fails in the constructor
 * rather than leaving a null field.
 */
package com.brisaria.sharecable.transfer.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;

public class TransferSnCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransferSnCodeAdapter$ViewHolder target;

  public TransferSnCodeAdapter$ViewHolder_ViewBinding(TransferSnCodeAdapter$ViewHolder target, View source) {
    this.target = target;

    target.tvSncode = Utils.findRequiredViewAsType(source, R.id.tv_sncode, "field 'tvSncode'", TextView.class);
    target.tvSncodeEnable = Utils.findRequiredViewAsType(source, R.id.tv_sncode_enable, "field 'tvSncodeEnable'", TextView.class);
    target.ivSncodeCheck = Utils.findRequiredViewAsType(source, R.id.iv_sncode_check, "field 'ivSncodeCheck'", ImageView.class);
    target.rlSncode = Utils.findRequiredViewAsType(source, R.id.rl_sncode, "field 'rlSncode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TransferSnCodeAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // No click listeners are attached for this holder, so unbind only resets the fields, and a
    // second call throws.
    this.target = null;

    target.tvSncode = null;
    target.tvSncodeEnable = null;
    target.ivSncodeCheck = null;
    target.rlSncode = null;
  }
}
