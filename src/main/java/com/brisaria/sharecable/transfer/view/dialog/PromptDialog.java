/*
 * Shows a message dialog that back presses and outside taps cannot close, with an optional title
 * and confirm label. The constructors only store the texts, and onCreate applies them after Butter
 * Knife binds the views, so a null or empty value keeps the layout's own text. On confirm the
 * dialog dismisses itself, then calls the listener set through the chainable setListener, if any.
 */
package com.brisaria.sharecable.transfer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brisaria.sharecable.R;

public class PromptDialog extends Dialog {
    TextView tvPromptTitle;
    TextView tvPromptContent;
    TextView tvPromptConfirm;

    private String title;
    private String content;
    private String confirmText;

    private PromptConfirmListener listener;

    public PromptDialog setListener(PromptConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only the content is stored here, so the title and confirm label keep the layout's text.
     */
    public PromptDialog(Context context, String content) {
        super(context, R.style.my_dialog);
        this.content = content;
    }

    public PromptDialog(Context context, String title, String content, String confirmText) {
        super(context, R.style.my_dialog);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt);
        ButterKnife.bind(this);

        setCancelable(false);

        if (title != null && !"".equals(title)) {
            tvPromptTitle.setText(title);
        }

        if (content != null && !"".equals(content)) {
            tvPromptContent.setText(content);
        }

        if (confirmText != null && !"".equals(confirmText)) {
            tvPromptConfirm.setText(confirmText);
        }
    }

    /**
     * Dismissing before the listener runs means the listener can show another dialog without this
     * one still on screen.
     */
    public void tvPromptConfirm() {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public interface PromptConfirmListener {
        void onConfirm();
    }
}
