/*
 * Connects HomeFragment to its inflated layout. Each required view is looked up by id, cast where
 * the fragment holds a field for it, and given a debouncing click listener that calls one of the
 * fragment's handler methods. Ten views get listeners, but only eight are stored on the fragment;
 * the extract text and the top earning row are click-only. Each clicked view is also kept here so
 * unbind can detach its listener after it nulls the fragment's fields, and a second unbind throws.
 */
package com.brisaria.sharecable.home.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Views that received a listener, kept so unbind can remove the listeners without going through
   * the fragment's fields.
   */
  private View topHistoryClick;
  private View todayOrderClick;
  private View equipmentClick;
  private View subEquipmentClick;
  private View shopClick;
  private View orderClick;
  private View extractClick;
  private View earningClick;
  private View extractTextClick;
  private View earningTextClick;

  /**
   * Must run on the UI thread; source is the root view inflated by HomeFragment.onCreateView.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // in that error.
    target.viewHomeStatusbar = Utils.findRequiredView(source, R.id.view_home_statusbar, "field 'viewHomeStatusbar'");
    // The typed lookup also fails when the view is not of the requested class.
    target.headHome = Utils.findRequiredViewAsType(source, R.id.head_home, "field 'headHome'", HeadView.class);
    target.tvHomeTopAmount = Utils.findRequiredViewAsType(source, R.id.tv_home_top_amount, "field 'tvHomeTopAmount'", TextView.class);
    target.tvHomeTopEarning = Utils.findRequiredViewAsType(source, R.id.tv_home_top_earning, "field 'tvHomeTopEarning'", TextView.class);
    // Reused for each clickable view: the view is found once, cast into the field, remembered,
    // then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_home_top_history, "field 'llHomeTopHistory' and method 'onExtractRecordClicked'");
    target.llHomeTopHistory = Utils.castView(view, R.id.ll_home_top_history, "field 'llHomeTopHistory'", LinearLayout.class);
    topHistoryClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens a route only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtractRecordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_today_order, "field 'llHomeTodayOrder' and method 'onLlHomeTodayOrderClicked'");
    target.llHomeTodayOrder = Utils.castView(view, R.id.ll_home_today_order, "field 'llHomeTodayOrder'", LinearLayout.class);
    todayOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHomeTodayOrderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_equipment, "field 'llHomeEquipment' and method 'onLlHomeEquipmentClicked'");
    target.llHomeEquipment = Utils.castView(view, R.id.ll_home_equipment, "field 'llHomeEquipment'", LinearLayout.class);
    equipmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHomeEquipmentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_sub_equipment, "field 'llHomeSubEquipment' and method 'onLlHomeSubEquipmentClicked'");
    target.llHomeSubEquipment = Utils.castView(view, R.id.ll_home_sub_equipment, "field 'llHomeSubEquipment'", LinearLayout.class);
    subEquipmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHomeSubEquipmentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ql_home_shop, "field 'qlHomeShop' and method 'onQlHomeShopClicked'");
    target.qlHomeShop = Utils.castView(view, R.id.ql_home_shop, "field 'qlHomeShop'", QMUILinearLayout.class);
    shopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQlHomeShopClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ql_home_order, "field 'qlHomeOrder' and method 'onQlHomeOrderClicked'");
    target.qlHomeOrder = Utils.castView(view, R.id.ql_home_order, "field 'qlHomeOrder'", QMUILinearLayout.class);
    orderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQlHomeOrderClicked();
      }
    });
    // Same handler as the top history row, so both open the extract record route.
    view = Utils.findRequiredView(source, R.id.ql_home_extract, "field 'qlHomeExtract' and method 'onExtractRecordClicked'");
    target.qlHomeExtract = Utils.castView(view, R.id.ql_home_extract, "field 'qlHomeExtract'", QMUILinearLayout.class);
    extractClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtractRecordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ql_home_earning, "field 'qlHomeEarning' and method 'onQlHomeEarningClicked'");
    target.qlHomeEarning = Utils.castView(view, R.id.ql_home_earning, "field 'qlHomeEarning'", QMUILinearLayout.class);
    earningClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQlHomeEarningClicked();
      }
    });
    // The fragment has no field for this view; only its click is bound, to the withdraw handler
    // that may open the account dialog.
    view = Utils.findRequiredView(source, R.id.tv_home_extract, "method 'onTvHomeExtractClicked'");
    extractTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHomeExtractClicked();
      }
    });
    // Another click-only view, reusing the earning card's handler so both reach the same screen.
    view = Utils.findRequiredView(source, R.id.ll_home_top_earning, "method 'onQlHomeEarningClicked'");
    earningTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQlHomeEarningClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against unbinding twice; target is cleared before any field work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no references to the destroyed view hierarchy.
    target.viewHomeStatusbar = null;
    target.headHome = null;
    target.tvHomeTopAmount = null;
    target.tvHomeTopEarning = null;
    target.llHomeTopHistory = null;
    target.llHomeTodayOrder = null;
    target.llHomeEquipment = null;
    target.llHomeSubEquipment = null;
    target.qlHomeShop = null;
    target.qlHomeOrder = null;
    target.qlHomeExtract = null;
    target.qlHomeEarning = null;

    // Each stored view loses its listener, which otherwise still holds the target.
    topHistoryClick.setOnClickListener(null);
    topHistoryClick = null;
    todayOrderClick.setOnClickListener(null);
    todayOrderClick = null;
    equipmentClick.setOnClickListener(null);
    equipmentClick = null;
    subEquipmentClick.setOnClickListener(null);
    subEquipmentClick = null;
    shopClick.setOnClickListener(null);
    shopClick = null;
    orderClick.setOnClickListener(null);
    orderClick = null;
    extractClick.setOnClickListener(null);
    extractClick = null;
    earningClick.setOnClickListener(null);
    earningClick = null;
    extractTextClick.setOnClickListener(null);
    extractTextClick = null;
    earningTextClick.setOnClickListener(null);
    earningTextClick = null;
  }
}
