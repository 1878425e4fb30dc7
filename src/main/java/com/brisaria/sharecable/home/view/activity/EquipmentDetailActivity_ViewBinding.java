/*
 * Connects EquipmentDetailActivity's sixteen view fields to views in its layout and later releases
 * them. The constructor looks each view up by id in source and assigns it to the matching activity
 * field with the given type. unbind clears the same fields and the stored target. Both must stay
 * in step with the activity's field list: a field added there needs a lookup here and a reset in
 * unbind.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.sharecable.common.widget.ExpandableListView;
import com.brisaria.sharecable.common.widget.HeadView;

public class EquipmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private EquipmentDetailActivity target;

  public EquipmentDetailActivity_ViewBinding(EquipmentDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the requested
    // class; the quoted field name goes into that error message.
    target.headEquipmentdetail = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.head_equipmentdetail, "field 'headEquipmentdetail'", HeadView.class);
    target.ivEquipmentdetail = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.iv_equipmentdetail, "field 'ivEquipmentdetail'", ImageView.class);
    target.tvEquipmentdetailMchname = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.tv_equipmentdetail_mchname, "field 'tvEquipmentdetailMchname'", TextView.class);
    target.tvEquipmentdetailTrade = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.tv_equipmentdetail_trade, "field 'tvEquipmentdetailTrade'", TextView.class);
    target.tvEquipmentdetailAddress = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.tv_equipmentdetail_address, "field 'tvEquipmentdetailAddress'", TextView.class);
    target.tvEquipmentdetailNav = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.tv_equipmentdetail_nav, "field 'tvEquipmentdetailNav'", TextView.class);
    target.tvEquipmentdetailContacts = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.tv_equipmentdetail_contacts, "field 'tvEquipmentdetailContacts'", TextView.class);
    target.tvEquipmentdetailPhone = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.tv_equipmentdetail_phone, "field 'tvEquipmentdetailPhone'", TextView.class);
    target.tvEquipmentdetailRate = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.tv_equipmentdetail_rate, "field 'tvEquipmentdetailRate'", TextView.class);
    target.tvEquipmentdetailCharges = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.tv_equipmentdetail_charges, "field 'tvEquipmentdetailCharges'", TextView.class);
    target.tvEquipmentdetailChargesType = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.tv_equipmentdetail_charges_type, "field 'tvEquipmentdetailChargesType'", TextView.class);
    target.tvEquipmentdetailEditcharges = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.tv_equipmentdetail_editcharges, "field 'tvEquipmentdetailEditcharges'", TextView.class);
    target.tvEquipmentdetailSncode = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.tv_equipmentdetail_sncode, "field 'tvEquipmentdetailSncode'", TextView.class);
    target.tvEquipmentdetailLendNumber = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.tv_equipmentdetail_lend_number, "field 'tvEquipmentdetailLendNumber'", TextView.class);
    // The class requested here is the app's own ExpandableListView widget, matching the activity's
    // field type, not the Android one.
    target.elvEquipmentCharges = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.elv_equipment_charges, "field 'elvEquipmentCharges'", ExpandableListView.class);
    target.tvEquipmentdetail = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.tv_equipmentdetail, "field 'tvEquipmentdetail'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before clearing the fields makes a second unbind
    // throw rather than touch an already released activity.
    EquipmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be garbage-collected even if the activity object
    // is still reachable.
    target.headEquipmentdetail = null;
    target.ivEquipmentdetail = null;
    target.tvEquipmentdetailMchname = null;
    target.tvEquipmentdetailTrade = null;
    target.tvEquipmentdetailAddress = null;
    target.tvEquipmentdetailNav = null;
    target.tvEquipmentdetailContacts = null;
    target.tvEquipmentdetailPhone = null;
    target.tvEquipmentdetailRate = null;
    target.tvEquipmentdetailCharges = null;
    target.tvEquipmentdetailChargesType = null;
    target.tvEquipmentdetailEditcharges = null;
    target.tvEquipmentdetailSncode = null;
    target.tvEquipmentdetailLendNumber = null;
    target.elvEquipmentCharges = null;
    target.tvEquipmentdetail = null;
  }
}
