/*
 * Connects EditMchInfoActivity's views and click handlers to the inflated layout when
 * ButterKnife.bind runs. The constructor looks up each required view by id and stores it in the
 * activity's field. For the four clickable views it sets a debouncing listener that calls the
 * matching activity method. Those clickable views are also kept in fields here so unbind can clear
 * their listeners; unbind also nulls the activity's view fields and may run only once.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class EditMchInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private EditMchInfoActivity target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can remove its listener.
   */
  private View view2131231089;

  private View view2131231090;

  private View view2131231353;

  private View view2131231227;

  public EditMchInfoActivity_ViewBinding(final EditMchInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.headEditmch = Utils.findRequiredViewAsType(source, R.id.head_editmch, "field 'headEditmch'", HeadView.class);
    target.ivEditmch = Utils.findRequiredViewAsType(source, R.id.iv_editmch, "field 'ivEditmch'", ImageView.class);
    target.tvEditmchMchname = Utils.findRequiredViewAsType(source, R.id.tv_editmch_mchname, "field 'tvEditmchMchname'", EditText.class);
    target.tvEditmchTrade = Utils.findRequiredViewAsType(source, R.id.tv_editmch_trade, "field 'tvEditmchTrade'", TextView.class);
    // The trade row is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_editmch_trade, "field 'llEditmchTrade' and method 'onLlEditmchTradeClicked'");
    target.llEditmchTrade = Utils.castView(view, R.id.ll_editmch_trade, "field 'llEditmchTrade'", LinearLayout.class);
    view2131231090 = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still being
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlEditmchTradeClicked(v);
      }
    });
    target.tvEditmchLocation = Utils.findRequiredViewAsType(source, R.id.tv_editmch_location, "field 'tvEditmchLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_editmch_location, "field 'llEditmchLocation' and method 'onLlEditmchLocationClicked'");
    target.llEditmchLocation = Utils.castView(view, R.id.ll_editmch_location, "field 'llEditmchLocation'", LinearLayout.class);
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The location handler takes no View, so the clicked view is not passed on.
        target.onLlEditmchLocationClicked();
      }
    });
    target.etEditmchAddress = Utils.findRequiredViewAsType(source, R.id.et_editmch_address, "field 'etEditmchAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editmch_commit, "field 'tvEditmchCommit' and method 'onTvEditmchCommitClicked'");
    target.tvEditmchCommit = Utils.castView(view, R.id.tv_editmch_commit, "field 'tvEditmchCommit'", TextView.class);
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvEditmchCommitClicked();
      }
    });
    // The image row has no field in the activity and is bound only for its click method.
    view = Utils.findRequiredView(source, R.id.rl_editmch, "method 'onRlEditmchClicked'");
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlEditmchClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditMchInfoActivity target = this.target;
    // A second unbind fails at once instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headEditmch = null;
    target.ivEditmch = null;
    target.tvEditmchMchname = null;
    target.tvEditmchTrade = null;
    target.llEditmchTrade = null;
    target.tvEditmchLocation = null;
    target.llEditmchLocation = null;
    target.etEditmchAddress = null;
    target.tvEditmchCommit = null;

    // Listeners are removed so the views no longer call into the activity after unbind.
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
  }
}
