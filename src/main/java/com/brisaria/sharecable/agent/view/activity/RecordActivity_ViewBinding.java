/*
 * This binds RecordActivity's header and list fields to views looked up by id, and fails if either
 * is missing or of another type. unbind clears target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  public RecordActivity_ViewBinding(RecordActivity target, View source) {
    this.target = target;

    target.headRecord = Utils.findRequiredViewAsType(source, R.id.head_record, "field 'headRecord'", HeadView.class);
    target.lrevRecord = Utils.findRequiredViewAsType(source, R.id.lrev_record, "field 'lrevRecord'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRecord = null;
    target.lrevRecord = null;
  }
}
