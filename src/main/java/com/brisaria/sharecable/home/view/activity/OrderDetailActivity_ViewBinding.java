/*
 * Points OrderDetailActivity's header, text fields and address row at views found by id under the
 * given root, and releases them on unbind. The constructor must finish before showOrder runs,
 * since showOrder writes into these fields. After unbind they are null again, so showOrder must
 * not run after that.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so it knows whose fields to clear; null means the bindings are already
   * released.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // type, and the message names the field. A layout change that drops one of these ids therefore
    // fails here when the views are bound, not later in showOrder.
    target.headOrderdetail = Utils.findRequiredViewAsType(source, R.id.head_orderdetail, "field 'headOrderdetail'", HeadView.class);
    target.tvOrderdetailOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_orderid, "field 'tvOrderdetailOrderid'", TextView.class);
    target.tvOrderdetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_status, "field 'tvOrderdetailStatus'", TextView.class);
    target.tvOrderdetailSncode = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_sncode, "field 'tvOrderdetailSncode'", TextView.class);
    // This label and the value below it are the pair that showOrder switches between merchant and
    // agent text.
    target.tvOrderdetailMchnameLable = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_mchname_lable, "field 'tvOrderdetailMchnameLable'", TextView.class);
    target.tvOrderdetailMchname = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_mchname, "field 'tvOrderdetailMchname'", TextView.class);
    target.tvOrderdetailMchaddress = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_mchaddress, "field 'tvOrderdetailMchaddress'", TextView.class);
    // This is the row container, as opposed to the address text above it; showOrder shows or hides
    // it by order type.
    target.llOrderdetailMchaddress = Utils.findRequiredViewAsType(source, R.id.ll_orderdetail_mchaddress, "field 'llOrderdetailMchaddress'", LinearLayout.class);
    target.tvOrderdetailChargestype = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_chargestype, "field 'tvOrderdetailChargestype'", TextView.class);
    target.tvOrderdetailCabletype = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_cabletype, "field 'tvOrderdetailCabletype'", TextView.class);
    target.tvOrderdetailTime = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_time, "field 'tvOrderdetailTime'", TextView.class);
    target.tvOrderdetailPaytype = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_paytype, "field 'tvOrderdetailPaytype'", TextView.class);
    target.tvOrderdetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_amount, "field 'tvOrderdetailAmount'", TextView.class);
    // These three views hold the earning figures, which showOrder fills differently by order type.
    target.tvOrderdetailMyEarning = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_myearning, "field 'tvOrderdetailMyEarning'", TextView.class);
    target.tvOrderdetailMchnameLeft = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_mchname_left, "field 'tvOrderdetailMchnameLeft'", TextView.class);
    target.tvOrderdetailMchEarning = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_mchearning, "field 'tvOrderdetailMchEarning'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind, which would find nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the guard above trips on any repeat call.
    this.target = null;

    target.headOrderdetail = null;
    target.tvOrderdetailOrderid = null;
    target.tvOrderdetailStatus = null;
    target.tvOrderdetailSncode = null;
    target.tvOrderdetailMchnameLable = null;
    target.tvOrderdetailMchname = null;
    target.tvOrderdetailMchaddress = null;
    target.llOrderdetailMchaddress = null;
    target.tvOrderdetailChargestype = null;
    target.tvOrderdetailCabletype = null;
    target.tvOrderdetailTime = null;
    target.tvOrderdetailPaytype = null;
    target.tvOrderdetailAmount = null;
    target.tvOrderdetailMyEarning = null;
    target.tvOrderdetailMchnameLeft = null;
    target.tvOrderdetailMchEarning = null;
  }
}
