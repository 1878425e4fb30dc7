/*
 * Looks up a row's serial text, check ImageView and RelativeLayout container by id and stores them
 * on SnCodeAdapter$ViewHolder, in the ButterKnife style. unbind sets all three fields and the held
 * holder to null.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;

public class SnCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SnCodeAdapter$ViewHolder holder;

  public SnCodeAdapter$ViewHolder_ViewBinding(SnCodeAdapter$ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvSncode = Utils.findRequiredViewAsType(source, R.id.tv_sncode, "field 'tvSncode'", TextView.class);
    // Each lookup throws if the id is absent or the view has another type, and the error message
    // names the field.
    holder.ivSncodeCheck = Utils.findRequiredViewAsType(source, R.id.iv_sncode_check, "field 'ivSncodeCheck'", ImageView.class);
    holder.rlSncode = Utils.findRequiredViewAsType(source, R.id.rl_sncode, "field 'rlSncode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SnCodeAdapter$ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    this.holder = null;
    holder.tvSncode = null;
    holder.ivSncodeCheck = null;
    holder.rlSncode = null;
  }
}
