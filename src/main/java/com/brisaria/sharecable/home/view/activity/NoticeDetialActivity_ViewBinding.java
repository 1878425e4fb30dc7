/*
 * Binds NoticeDetialActivity's header bar and WebView to their layout views, failing with the
 * quoted field name if either is missing, and nulls both on unbind. A second unbind throws
 * IllegalStateException because target is cleared on the first.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class NoticeDetialActivity_ViewBinding implements Unbinder {
  private NoticeDetialActivity target;

  public NoticeDetialActivity_ViewBinding(NoticeDetialActivity target, View source) {
    this.target = target;

    target.headNotice = Utils.findRequiredViewAsType(source, R.id.head_notice, "field 'headNotice'", HeadView.class);
    target.wvNotice = Utils.findRequiredViewAsType(source, R.id.wv_notice, "field 'wvNotice'", WebView.class);
  }

  @Override
  public void unbind() {
    NoticeDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headNotice = null;
    target.wvNotice = null;
  }
}
