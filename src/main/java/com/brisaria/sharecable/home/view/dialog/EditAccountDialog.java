/*
 * Dialog that collects a name and an account. If either is blank after trimming it shows a toast;
 * otherwise it hands both to OnAccountConfirmListener and closes. Its two fields and two click
 * methods are wired by ButterKnife.bind through EditAccountDialog_ViewBinding, so they are usable
 * only after onCreate.
 */
package com.brisaria.sharecable.home.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.support.toast.ToastUtils;

/**
 * 1. 填写姓名和账号
 * 2. 返回填写结果
 */

public class EditAccountDialog extends Dialog {
    EditText etEditaccountName;
    EditText etEditaccountAccount;
    private Context context;
    private OnAccountConfirmListener listener;

    public EditAccountDialog(Context context, OnAccountConfirmListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_transferaccount);
        // Must come after setContentView, because binding looks up the fields and buttons in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    public void onLlEditaccountCloseClicked() {
        dismiss();
    }

    /**
     * Input made only of spaces counts as empty because of trim, e.g. three spaces become empty
     * and show the prompt. On valid input the listener runs before dismiss.
     */
    public void onTvEditaccountConfirmClicked() {
        String name = etEditaccountName.getText().toString().trim();
        String account = etEditaccountAccount.getText().toString().trim();
        if("".equals(name) || name==null || "".equals(account) || account==null)
            ToastUtils.makeText(context, "请输入姓名和账号", false).show();
        else{
            listener.onConfirm(name, account);
            dismiss();
        }
    }

    public interface OnAccountConfirmListener{
        void onConfirm(String name, String account);
    }
}
