/*
 * Shows a full-screen waiting dialog that neither the back key nor outside taps can close, so the
 * caller must call dismiss when the work ends. The show and dismiss overrides only pass through to
 * Dialog.
 */
package com.brisaria.sharecable.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.brisaria.sharecable.R;

/**
 * 功能说明：全屏的等待Dialog
 */

public class LoadingDialog extends Dialog {


    public LoadingDialog(Context context) {
        super(context, R.style.LoadingTranslucentStyle);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);


    }


}
