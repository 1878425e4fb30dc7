/*
 * Fills the single TextView of ChargesAdapter.ViewHolder from a row view by id and clears it again
 * on unbind, in the ButterKnife style; the stored holder lets unbind run once.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;

public class ChargesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChargesAdapter.ViewHolder holder;

  public ChargesAdapter$ViewHolder_ViewBinding(ChargesAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvMchdetailCharges = Utils.findRequiredViewAsType(source, R.id.tv_mchdetail_charges, "field 'tvMchdetailCharges'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargesAdapter.ViewHolder holder = this.holder;
    // Calling unbind a second time throws, because the first call already set the holder reference
    // to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    this.holder = null;
    holder.tvMchdetailCharges = null;
  }
}
