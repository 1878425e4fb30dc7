/*
 * Binds EquipmentScreenActivity's seven view fields to layout views and routes clicks on the
 * screen button to onTvOrderscreenScreenClicked. The constructor performs the lookups and attaches
 * a debouncing listener. unbind clears the fields, detaches that listener and forgets the target.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.common.widget.ExpandableGridView;
import com.brisaria.sharecable.common.widget.HeadView;

public class EquipmentScreenActivity_ViewBinding implements Unbinder {
  private EquipmentScreenActivity target;

  /**
   * Kept so that unbind can detach the click listener installed on it.
   */
  private View screenView;

  public EquipmentScreenActivity_ViewBinding(EquipmentScreenActivity target, View source) {
    this.target = target;

    target.headEquipmentScreen = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.head_equipment_screen, "field 'headEquipmentScreen'", HeadView.class);
    target.egvEquipmentScreen = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.egv_equipment_screen, "field 'egvEquipmentScreen'", ExpandableGridView.class);
    target.etEquipmentScreenAgency = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.et_equipment_screen_agency, "field 'etEquipmentScreenAgency'", EditText.class);
    target.etEquipmentScreenSncode = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.et_equipment_screen_sncode, "field 'etEquipmentScreenSncode'", EditText.class);
    target.etOrderscreenMchno = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.et_orderscreen_mchno, "field 'etOrderscreenMchno'", EditText.class);
    target.llEquipmentscreenMchname = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.ll_equipmentscreen_mchname, "field 'llEquipmentscreenMchname'", LinearLayout.class);
    target.llEquipmentscreenAgency = Utils.findRequiredViewAsType(source, com.brisaria.sharecable.R.id.ll_equipmentscreen_agency, "field 'llEquipmentscreenAgency'", LinearLayout.class);
    // Only this button gets a listener; the quoted method name is used in the error if the view is
    // missing.
    screenView = Utils.findRequiredView(source, com.brisaria.sharecable.R.id.tv_orderscreen_screen, "method 'onTvOrderscreenScreenClicked'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself shortly after, so
    // a quick double tap gives one call.
    screenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvOrderscreenScreenClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentScreenActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headEquipmentScreen = null;
    target.egvEquipmentScreen = null;
    target.etEquipmentScreenAgency = null;
    target.etEquipmentScreenSncode = null;
    target.etOrderscreenMchno = null;
    target.llEquipmentscreenMchname = null;
    target.llEquipmentscreenAgency = null;

    // Removing the listener breaks the link from the button back to the activity, which the
    // anonymous listener holds through target.
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
