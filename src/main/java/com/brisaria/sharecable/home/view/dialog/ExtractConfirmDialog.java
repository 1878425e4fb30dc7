/*
 * Non-cancelable confirmation dialog that shows the withdrawal amount and Alipay account passed in
 * at construction. The user either closes it, or triggers OnExtractConfirmListener.onConfirm and
 * then closes it. Views and click handlers are wired by ButterKnife through
 * ExtractConfirmDialog_ViewBinding.
 */
package com.brisaria.sharecable.home.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.brisaria.sharecable.R;

public class ExtractConfirmDialog extends Dialog {
    TextView tvExtractAmount;
    TextView tvExtractAccount;
    private OnExtractConfirmListener listener;
    private String amountText, accountText;

    public ExtractConfirmDialog(Context context, String amountText, String accountText,
                                OnExtractConfirmListener listener) {
        super(context, R.style.dialog);
        this.amountText = amountText;
        this.accountText = accountText;
        this.listener = listener;
    }

    /**
     * Needs the bound text views, so it runs only after ButterKnife.bind in onCreate.
     */
    private void showInfo(){
        tvExtractAmount.setText("确定提现" + amountText + "元？");
        tvExtractAccount.setText("支付宝账号：" + accountText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_extract);
        ButterKnife.bind(this);
        // Back presses and outside taps no longer dismiss the dialog, so the user must choose
        // close or confirm.
        setCancelable(false);
        showInfo();
    }

    public void onTvExtractCloseClicked() {
        dismiss();
    }

    public void onTvExtractConfirmClicked() {
        // The listener runs before the dialog is dismissed.
        listener.onConfirm();
        dismiss();
    }

    public interface OnExtractConfirmListener{
        void onConfirm();
    }
}
