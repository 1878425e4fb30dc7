/*
 * This binds RecordDetailActivity's header and list fields to views looked up by id. It also
 * routes clicks on the detail button to onBtnRecordDetailClicked through a
 * DebouncingOnClickListener. unbind clears the fields and detaches that listener.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class RecordDetailActivity_ViewBinding implements Unbinder {
  private RecordDetailActivity target;

  /**
   * The button is kept so that unbind can remove its click listener.
   */
  private View detailButton;

  public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headRecorddetail = Utils.findRequiredViewAsType(source, R.id.head_recorddetail, "field 'headRecorddetail'", HeadView.class);
    target.lrevRecorddetail = Utils.findRequiredViewAsType(source, R.id.lrev_recorddetail, "field 'lrevRecorddetail'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_record_detail, "method 'onBtnRecordDetailClicked'");
    detailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnRecordDetailClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call throws IllegalStateException.
    this.target = null;

    target.headRecorddetail = null;
    target.lrevRecorddetail = null;

    // Detaching the listener drops its reference to the activity.
    detailButton.setOnClickListener(null);
    detailButton = null;
  }
}
