/*
 * Binds the seven views of ExtractActivity by id and routes clicks on tv_extract to
 * onTvExtractClicked. Each lookup throws if the id is absent or the view has the wrong type.
 * unbind clears the fields and detaches the click listener, and a second unbind throws.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class ExtractActivity_ViewBinding implements Unbinder {
  private ExtractActivity target;

  /**
   * Kept so unbind can remove the listener that was set on it.
   */
  private View clickView;

  public ExtractActivity_ViewBinding(final ExtractActivity target, View source) {
    this.target = target;

    View view;
    target.headExtract = Utils.findRequiredViewAsType(source, R.id.head_extract, "field 'headExtract'", HeadView.class);
    target.tvExtractAccount = Utils.findRequiredViewAsType(source, R.id.tv_extract_account, "field 'tvExtractAccount'", TextView.class);
    target.etExtractAmount = Utils.findRequiredViewAsType(source, R.id.et_extract_amount, "field 'etExtractAmount'", EditText.class);
    target.tvExtractEarning = Utils.findRequiredViewAsType(source, R.id.tv_extract_earning, "field 'tvExtractEarning'", TextView.class);
    target.tvExtractError = Utils.findRequiredViewAsType(source, R.id.tv_extract_error, "field 'tvExtractError'", TextView.class);
    target.tvExtractLabel = Utils.findRequiredViewAsType(source, R.id.tv_extract_label, "field 'tvExtractLabel'", TextView.class);
    // One lookup serves both the field and the click listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_extract, "field 'tvExtract' and method 'onTvExtractClicked'");
    target.tvExtract = Utils.castView(view, R.id.tv_extract, "field 'tvExtract'", TextView.class);
    clickView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // calls onTvExtractClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvExtractClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExtractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.headExtract = null;
    target.tvExtractAccount = null;
    target.etExtractAmount = null;
    target.tvExtractEarning = null;
    target.tvExtractError = null;
    target.tvExtractLabel = null;
    target.tvExtract = null;

    // Removing the listener stops clicks from reaching the activity after unbind.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
