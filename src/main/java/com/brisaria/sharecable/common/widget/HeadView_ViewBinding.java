/*
 * Fills HeadView's view fields from an inflated layout by id and clears them again on unbind; it
 * assigns them directly because those fields are package-private and both classes share a package.
 */
package com.brisaria.sharecable.common.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;

public class HeadView_ViewBinding implements Unbinder {
  private HeadView target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type fails with an exception that
   * names the field.
   */
  public HeadView_ViewBinding(HeadView target, View source) {
    this.target = target;

    target.headLeftTv = Utils.findRequiredViewAsType(source, R.id.head_left_tv, "field 'headLeftTv'", TextView.class);
    target.headLeftIv = Utils.findRequiredViewAsType(source, R.id.head_left_iv, "field 'headLeftIv'", ImageView.class);
    target.headLeftFl = Utils.findRequiredViewAsType(source, R.id.head_left_fl, "field 'headLeftFl'", FrameLayout.class);
    target.headLeftAnotherTv = Utils.findRequiredViewAsType(source, R.id.head_left_another_tv, "field 'headLeftAnotherTv'", TextView.class);
    target.headLeftAnotherFl = Utils.findRequiredViewAsType(source, R.id.head_left_another_fl, "field 'headLeftAnotherFl'", FrameLayout.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headRightTv = Utils.findRequiredViewAsType(source, R.id.head_right_tv, "field 'headRightTv'", TextView.class);
    target.headRightIv = Utils.findRequiredViewAsType(source, R.id.head_right_iv, "field 'headRightIv'", ImageView.class);
    target.headRightFl = Utils.findRequiredViewAsType(source, R.id.head_right_fl, "field 'headRightFl'", FrameLayout.class);
    target.headTypeNormal = Utils.findRequiredViewAsType(source, R.id.head_type_normal, "field 'headTypeNormal'", RelativeLayout.class);
    target.headRoot = Utils.findRequiredViewAsType(source, R.id.head_root, "field 'headRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HeadView target = this.target;
    // A second unbind throws; target is cleared first so the binding no longer holds the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLeftTv = null;
    target.headLeftIv = null;
    target.headLeftFl = null;
    target.headLeftAnotherTv = null;
    target.headLeftAnotherFl = null;
    target.headTitle = null;
    target.headRightTv = null;
    target.headRightIv = null;
    target.headRightFl = null;
    target.headTypeNormal = null;
    target.headRoot = null;
  }
}
