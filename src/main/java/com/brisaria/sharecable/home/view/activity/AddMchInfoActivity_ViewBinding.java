/*
 * Connects AddMchInfoActivity's view fields and click handlers to the inflated layout and undoes
 * that in unbind. The constructor looks up each required view by id and casts it to the field's
 * type. For the four clickable views it also keeps a reference and attaches a debouncing listener
 * that forwards to the activity's handler. unbind clears the target, nulls every view field and
 * detaches the four listeners; a second call throws IllegalStateException.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class AddMchInfoActivity_ViewBinding implements Unbinder {
  private AddMchInfoActivity target;

  private View rlEaddmchView;

  private View llAddmchTradeView;

  private View llAddmchLocationView;

  private View tvAddmchCommitView;

  public AddMchInfoActivity_ViewBinding(final AddMchInfoActivity target, View source) {
    this.target = target;

    // Reused for the four clickable views; each lookup result is also saved in its own field so
    // unbind can remove its listener later.
    View view;
    target.headAddmch = Utils.findRequiredViewAsType(source, R.id.head_addmch, "field 'headAddmch'", HeadView.class);
    target.ivAddmch = Utils.findRequiredViewAsType(source, R.id.iv_addmch, "field 'ivAddmch'", ImageView.class);
    // The description string names both the field and the handler, and findRequiredView fails with
    // it when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rl_eaddmch, "field 'rlEaddmch' and method 'onRlAddmchClicked'");
    target.rlEaddmch = Utils.castView(view, R.id.rl_eaddmch, "field 'rlEaddmch'", RelativeLayout.class);
    rlEaddmchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed on because onRlAddmchClicked anchors the image picker on it;
        // the trade handler below does the same for its popup, while the location and commit
        // handlers take no view.
        target.onRlAddmchClicked(view);
      }
    });
    target.etAddmchMchname = Utils.findRequiredViewAsType(source, R.id.et_addmch_mchname, "field 'etAddmchMchname'", EditText.class);
    target.tvAddmchTrade = Utils.findRequiredViewAsType(source, R.id.tv_addmch_trade, "field 'tvAddmchTrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_addmch_trade, "field 'llAddmchTrade' and method 'onLlAddmchTradeClicked'");
    target.llAddmchTrade = Utils.castView(view, R.id.ll_addmch_trade, "field 'llAddmchTrade'", LinearLayout.class);
    llAddmchTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLlAddmchTradeClicked(view);
      }
    });
    target.tvAddmchLocation = Utils.findRequiredViewAsType(source, R.id.tv_addmch_location, "field 'tvAddmchLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_addmch_location, "field 'llAddmchLocation' and method 'onLlAddmchLocationClicked'");
    target.llAddmchLocation = Utils.castView(view, R.id.ll_addmch_location, "field 'llAddmchLocation'", LinearLayout.class);
    llAddmchLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLlAddmchLocationClicked();
      }
    });
    target.etAddchAddress = Utils.findRequiredViewAsType(source, R.id.et_addch_address, "field 'etAddchAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_addmch_commit, "field 'tvAddmchCommit' and method 'onTvAddmchCommitClicked'");
    target.tvAddmchCommit = Utils.castView(view, R.id.tv_addmch_commit, "field 'tvAddmchCommit'", TextView.class);
    tvAddmchCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTvAddmchCommitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddMchInfoActivity target = this.target;
    // Clearing target first makes unbind single-use, because a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headAddmch = null;
    target.ivAddmch = null;
    target.rlEaddmch = null;
    target.etAddmchMchname = null;
    target.tvAddmchTrade = null;
    target.llAddmchTrade = null;
    target.tvAddmchLocation = null;
    target.llAddmchLocation = null;
    target.etAddchAddress = null;
    target.tvAddmchCommit = null;

    // Listeners are removed because each one holds the final target reference, so a click after
    // unbind would otherwise still reach the activity.
    rlEaddmchView.setOnClickListener(null);
    rlEaddmchView = null;
    llAddmchTradeView.setOnClickListener(null);
    llAddmchTradeView = null;
    llAddmchLocationView.setOnClickListener(null);
    llAddmchLocationView = null;
    tvAddmchCommitView.setOnClickListener(null);
    tvAddmchCommitView = null;
  }
}
