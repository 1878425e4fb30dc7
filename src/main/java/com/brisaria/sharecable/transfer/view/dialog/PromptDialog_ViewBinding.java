/*
 * Binds the prompt dialog's title, content and confirm views by resource id, and makes a click on
 * the confirm view call the dialog's tvPromptConfirm, which dismisses it and notifies its
 * listener. unbind nulls the fields, removes the listener from the kept confirm view and may run
 * only once.
 */
package com.brisaria.sharecable.transfer.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;

public class PromptDialog_ViewBinding implements Unbinder {
  private PromptDialog target;

  private View viewTvPromptConfirm;

  public PromptDialog_ViewBinding(final PromptDialog target, View source) {
    this.target = target;

    View view;
    target.tvPromptTitle = Utils.findRequiredViewAsType(source, R.id.tv_prompt_title, "field 'tvPromptTitle'", TextView.class);
    target.tvPromptContent = Utils.findRequiredViewAsType(source, R.id.tv_prompt_content, "field 'tvPromptContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_prompt_confirm, "field 'tvPromptConfirm' and method 'tvPromptConfirm'");
    target.tvPromptConfirm = Utils.castView(view, R.id.tv_prompt_confirm, "field 'tvPromptConfirm'", TextView.class);
    viewTvPromptConfirm = view;
    // The debouncing listener ignores a tap that arrives before the previous one's reset has run
    // on the main thread, so a fast double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvPromptConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    PromptDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromptTitle = null;
    target.tvPromptContent = null;
    target.tvPromptConfirm = null;

    viewTvPromptConfirm.setOnClickListener(null);
    viewTvPromptConfirm = null;
  }
}
