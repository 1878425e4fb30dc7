/*
 * Looks up each view field of an OrderScreenActivity under a root view, attaches click handlers
 * for the begin-time row, the end-time row and the screen button, and undoes all of it in unbind.
 * Butterknife's Utils do every lookup and throw when an id is missing or has the wrong type, and
 * the quoted field description goes into that error. The three clickable views are kept in private
 * fields so unbind can detach their listeners. The target reference is the shared state, and a
 * binding can be unbound only once.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.ExpandableGridView;
import com.brisaria.sharecable.common.widget.HeadView;

public class OrderScreenActivity_ViewBinding implements Unbinder {
  private OrderScreenActivity target;

  /**
   * Held only so unbind can remove the begin-time row's click listener.
   */
  private View view2131231120;

  /**
   * Held only so unbind can remove the end-time row's click listener.
   */
  private View view2131231121;

  /**
   * Held only so unbind can remove the screen button's click listener.
   */
  private View view2131231474;

  public OrderScreenActivity_ViewBinding(final OrderScreenActivity target, View source) {
    this.target = target;

    View view;
    target.headOrderscreen = Utils.findRequiredViewAsType(source, R.id.head_orderscreen, "field 'headOrderscreen'", HeadView.class);
    target.egvOrderscreen = Utils.findRequiredViewAsType(source, R.id.egv_orderscreen, "field 'egvOrderscreen'", ExpandableGridView.class);
    target.etOrderscreenOrderid = Utils.findRequiredViewAsType(source, R.id.et_orderscreen_orderid, "field 'etOrderscreenOrderid'", EditText.class);
    target.etOrderscreenMchno = Utils.findRequiredViewAsType(source, R.id.et_orderscreen_mchno, "field 'etOrderscreenMchno'", EditText.class);
    target.tvOrderscreenBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_orderscreen_begin_time, "field 'tvOrderscreenBeginTime'", TextView.class);
    // A view that is both a field and a click source is found as a plain View first. The listener
    // is set on that View, and the typed cast is what goes into the field.
    view = Utils.findRequiredView(source, R.id.ll_orderscreen_begin_time, "field 'llOrderscreenBeginTime' and method 'onLlOrderscreenBeginTimeClicked'");
    target.llOrderscreenBeginTime = Utils.castView(view, R.id.ll_orderscreen_begin_time, "field 'llOrderscreenBeginTime'", LinearLayout.class);
    view2131231120 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlOrderscreenBeginTimeClicked();
      }
    });
    target.tvOrderscreenEndTime = Utils.findRequiredViewAsType(source, R.id.tv_orderscreen_end_time, "field 'tvOrderscreenEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_orderscreen_end_time, "field 'llOrderscreenEndTime' and method 'onLlOrderscreenEndTimeClicked'");
    target.llOrderscreenEndTime = Utils.castView(view, R.id.ll_orderscreen_end_time, "field 'llOrderscreenEndTime'", LinearLayout.class);
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlOrderscreenEndTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderscreen_screen, "field 'tvOrderscreenScreen' and method 'onTvOrderscreenScreenClicked'");
    target.tvOrderscreenScreen = Utils.castView(view, R.id.tv_orderscreen_screen, "field 'tvOrderscreenScreen'", TextView.class);
    view2131231474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvOrderscreenScreenClicked();
      }
    });
    target.llOrderscreenOrderid = Utils.findRequiredViewAsType(source, R.id.ll_orderscreen_orderid, "field 'llOrderscreenOrderid'", LinearLayout.class);
    target.etOrderscreenAgency = Utils.findRequiredViewAsType(source, R.id.et_orderscreen_agency, "field 'etOrderscreenAgency'", EditText.class);
    target.llOrderscreenAgency = Utils.findRequiredViewAsType(source, R.id.ll_orderscreen_agency, "field 'llOrderscreenAgency'", LinearLayout.class);
    target.etOrderscreenSncode = Utils.findRequiredViewAsType(source, R.id.et_orderscreen_sncode, "field 'etOrderscreenSncode'", EditText.class);
    target.llOrderscreenSncode = Utils.findRequiredViewAsType(source, R.id.ll_orderscreen_sncode, "field 'llOrderscreenSncode'", LinearLayout.class);
    target.llOrderscreenMchname = Utils.findRequiredViewAsType(source, R.id.ll_orderscreen_mchname, "field 'llOrderscreenMchname'", LinearLayout.class);
    target.llOrderscreenTime = Utils.findRequiredViewAsType(source, R.id.ll_orderscreen_time, "field 'llOrderscreenTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a second unbind throws IllegalStateException
    // instead of running again.
    OrderScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headOrderscreen = null;
    target.egvOrderscreen = null;
    target.etOrderscreenOrderid = null;
    target.etOrderscreenMchno = null;
    target.tvOrderscreenBeginTime = null;
    target.llOrderscreenBeginTime = null;
    target.tvOrderscreenEndTime = null;
    target.llOrderscreenEndTime = null;
    target.tvOrderscreenScreen = null;
    target.llOrderscreenOrderid = null;
    target.etOrderscreenAgency = null;
    target.llOrderscreenAgency = null;
    target.etOrderscreenSncode = null;
    target.llOrderscreenSncode = null;
    target.llOrderscreenMchname = null;
    target.llOrderscreenTime = null;

    // The anonymous listeners capture the activity. Detaching them means these views no longer
    // keep it reachable after unbind.
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231474.setOnClickListener(null);
    view2131231474 = null;
  }
}
