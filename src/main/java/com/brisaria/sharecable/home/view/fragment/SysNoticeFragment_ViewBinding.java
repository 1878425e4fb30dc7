/*
 * Connects SysNoticeFragment's list field to the lrev_sysnotice view in its layout, and clears it
 * on unbind.
 */
package com.brisaria.sharecable.home.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;

public class SysNoticeFragment_ViewBinding implements Unbinder {
  private SysNoticeFragment target;

  public SysNoticeFragment_ViewBinding(SysNoticeFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an LRecyclerView.
    target.lrevSysnotice = Utils.findRequiredViewAsType(source, R.id.lrev_sysnotice, "field 'lrevSysnotice'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    SysNoticeFragment target = this.target;
    // A second unbind is rejected; the target reference is dropped before its field is set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrevSysnotice = null;
  }
}
