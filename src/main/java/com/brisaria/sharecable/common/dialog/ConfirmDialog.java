/*
 * Shows a modal confirmation dialog with an optional title, an optional message and two buttons,
 * whose taps reach a ConfirmListener as true or false. The constructors and the chainable text
 * setters only store values. The views are looked up and filled in initViews, which onCreate runs
 * when the dialog is first shown, so every setter must be called before show. Taps outside the
 * dialog do not cancel it.
 */
package com.brisaria.sharecable.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brisaria.sharecable.R;

/**
 * 功能说明：确认对话框
 */

public class ConfirmDialog extends Dialog implements View.OnClickListener {


    TextView titleView;
    TextView contentView;
    TextView positiveButton;
    TextView negativeButton;
    private ConfirmListener listener;
    private String title;
    private String content;
    private String positiveText;
    private String negativeText;

    /**
     * Leaves content null, so the message view is hidden.
     */
    public ConfirmDialog(Context context, String title,
                         final ConfirmListener listener) {
        super(context, R.style.dialog_base);
        this.title = title;
        this.listener = listener;
    }

    public ConfirmDialog(Context context, String title, String content, final ConfirmListener listener) {
        super(context, R.style.dialog_base);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    /**
     * Returns this so calls can be chained, e.g. new ConfirmDialog(ctx, t,
     * l).setNegativeText(a).setPositiveText(b).show().
     */
    public ConfirmDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public ConfirmDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }


    public interface ConfirmListener {
        void onButtonClick(Dialog dialog, boolean isOk);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The positive button does not dismiss the dialog; the listener receives the dialog so
            // it can close it. The negative button below always dismisses after notifying.
            case R.id.positive_button:
                if (listener != null) {
                    listener.onButtonClick(this, true);
                }
                break;
            case R.id.negative_button:
                if (listener != null) {
                    listener.onButtonClick(this, false);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_confirm);
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        titleView = findViewById(R.id.alertTitle);
        contentView = findViewById(R.id.alertMsg);
        negativeButton = findViewById(R.id.negative_button);
        positiveButton = findViewById(R.id.positive_button);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        // A null or empty title hides the title view rather than leaving a blank line; content is
        // handled the same way.
        if (title != null && !"".equals(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (content != null && !"".equals(content)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        } else {
            contentView.setVisibility(View.GONE);
        }

        // Button texts that are empty or never set keep whatever text the layout gives the
        // buttons.
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }

        if (!TextUtils.isEmpty(negativeText)){
            negativeButton.setText(negativeText);
        }
    }


}
