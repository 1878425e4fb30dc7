/*
 * Binds the four views of ExtractRecordActivity by id, and throws if one is missing or has the
 * wrong type. unbind sets the fields back to null and can run only once, because target is cleared
 * first.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class ExtractRecordActivity_ViewBinding implements Unbinder {
  private ExtractRecordActivity target;

  public ExtractRecordActivity_ViewBinding(ExtractRecordActivity target, View source) {
    this.target = target;

    // Assigns the activity's fields directly from this class, so those fields cannot be private.
    target.headExtractrecord = Utils.findRequiredViewAsType(source, R.id.head_extractrecord, "field 'headExtractrecord'", HeadView.class);
    target.tvExtractrecordAmount = Utils.findRequiredViewAsType(source, R.id.tv_extractrecord_amount, "field 'tvExtractrecordAmount'", TextView.class);
    target.tvExtrocerecordCount = Utils.findRequiredViewAsType(source, R.id.tv_extrocerecord_count, "field 'tvExtrocerecordCount'", TextView.class);
    target.lrevExtractrecord = Utils.findRequiredViewAsType(source, R.id.lrev_extractrecord, "field 'lrevExtractrecord'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExtractRecordActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headExtractrecord = null;
    target.tvExtractrecordAmount = null;
    target.tvExtrocerecordCount = null;
    target.lrevExtractrecord = null;
  }
}
