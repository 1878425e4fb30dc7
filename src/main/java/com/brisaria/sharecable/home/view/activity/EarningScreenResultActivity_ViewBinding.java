/*
 * ButterKnife binding for EarningScreenResultActivity: the constructor looks up the header, both
 * header texts and the list by id and stores them in the activity's fields, throwing if one is
 * missing or has the wrong type. No click handlers are wired here. unbind clears the four fields
 * and may run only once.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class EarningScreenResultActivity_ViewBinding implements Unbinder {
  private EarningScreenResultActivity target;

  public EarningScreenResultActivity_ViewBinding(EarningScreenResultActivity target, View source) {
    this.target = target;

    target.headEarningresult = Utils.findRequiredViewAsType(source, R.id.head_earningresult, "field 'headEarningresult'", HeadView.class);
    target.tvEarningresultAmount = Utils.findRequiredViewAsType(source, R.id.tv_earningresult_amount, "field 'tvEarningresultAmount'", TextView.class);
    target.tvEarningresultTime = Utils.findRequiredViewAsType(source, R.id.tv_earningresult_time, "field 'tvEarningresultTime'", TextView.class);
    target.lrevEarningresult = Utils.findRequiredViewAsType(source, R.id.lrev_earningresult, "field 'lrevEarningresult'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first; a second unbind finds null and throws.
    EarningScreenResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headEarningresult = null;
    target.tvEarningresultAmount = null;
    target.tvEarningresultTime = null;
    target.lrevEarningresult = null;
  }
}
