/*
 * Binds the header bar and recycler list of MerchantDetailActivity to their layout views and
 * clears them again. Utils.findRequiredViewAsType fails with the quoted field name if a view is
 * missing. The activity's other view fields are filled from its inflated headers instead.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class MerchantDetailActivity_ViewBinding implements Unbinder {
  private MerchantDetailActivity target;

  public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target, View source) {
    this.target = target;

    target.headMchdetail = Utils.findRequiredViewAsType(source, R.id.head_mchdetail, "field 'headMchdetail'", HeadView.class);
    target.lrevMchdetail = Utils.findRequiredViewAsType(source, R.id.lrev_mchdetail, "field 'lrevMchdetail'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headMchdetail = null;
    target.lrevMchdetail = null;
  }
}
