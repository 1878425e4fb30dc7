/*
 * Binds SelectorMchActivity's header and list fields to the head_selectormch and lv_selectormch
 * views inside the source view, and clears them again on unbind. Each lookup throws if the view is
 * missing or has another type. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.brisaria.sharecable.transfer.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class SelectorMchActivity_ViewBinding implements Unbinder {
  private SelectorMchActivity target;

  public SelectorMchActivity_ViewBinding(SelectorMchActivity target, View source) {
    this.target = target;

    target.headSelectormch = Utils.findRequiredViewAsType(source, R.id.head_selectormch, "field 'headSelectormch'", HeadView.class);
    target.lvSelectormch = Utils.findRequiredViewAsType(source, R.id.lv_selectormch, "field 'lvSelectormch'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectorMchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headSelectormch = null;
    target.lvSelectormch = null;
  }
}
