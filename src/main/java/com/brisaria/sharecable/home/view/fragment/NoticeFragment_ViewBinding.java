/*
 * Binds lrev_notice from the inflated layout into NoticeFragment.lrevNotice, throwing if the id is
 * missing or not an LRecyclerView, and unbind sets it back to null.
 */
package com.brisaria.sharecable.home.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.lrevNotice = Utils.findRequiredViewAsType(source, R.id.lrev_notice, "field 'lrevNotice'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    // Only one unbind is allowed; target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrevNotice = null;
  }
}
