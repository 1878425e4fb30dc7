/*
 * Binds one merchant statistics record per list row and wires the row's actions. convert reads the
 * StaMerchant at the given position and fills the names, amounts, counts and four change rates. It
 * sets click handlers that open the merchant's statistics route, confirm and then open the phone
 * dialer, and show or hide the detail section. The open state of the detail section is kept per
 * row view: llDetail's tag holds the id of the merchant last bound there, so rebinding the same
 * merchant leaves the section as it was. rotateArrow animates the arrow each time the section is
 * toggled.
 */
package com.brisaria.sharecable.statistic.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.SingleTypeAdapter;
import com.brisaria.sharecable.common.dialog.ConfirmDialog;
import com.brisaria.sharecable.viewholder.ViewHolder;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.statistic.model.bean.StaMerchant;

import java.math.BigDecimal;

/**
 * Row adapter over StaMerchant items; the base class supplies the item list through getData() and
 * calls convert for each visible position with a holder for item_sta_merchant.
 */
public class StaMerchantAdapter extends SingleTypeAdapter<StaMerchant> {

    /**
     * Used for resources, the confirm dialog and starting the dialer activity.
     */
    private Context mContext;

    public StaMerchantAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sta_merchant;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        // Views are looked up on every bind because the holder may have shown a different merchant
        // before.
        TextView tvMchName = (TextView) holder.getView(R.id.tv_mch_name);
        TextView tvCreTime = (TextView) holder.getView(R.id.tv_cre_time);
        LinearLayout llMch = (LinearLayout) holder.getView(R.id.ll_mch);
        TextView tvTotalShare = (TextView) holder.getView(R.id.tv_total_share);
        TextView tvMchShare = (TextView) holder.getView(R.id.tv_mch_share);
        TextView tvCouOrder = (TextView) holder.getView(R.id.tv_cou_order);
        TextView tvPayOrder = (TextView) holder.getView(R.id.tv_pay_order);
        TextView tvTotalShareRate = (TextView) holder.getView(R.id.tv_total_share_rate);
        TextView tvTotalShareRateUnit = (TextView) holder.getView(R.id.tv_total_share_rate_unit);
        TextView tvMchShareRate = (TextView) holder.getView(R.id.tv_mch_share_rate);
        TextView tvMchShareRateUnit = (TextView) holder.getView(R.id.tv_mch_share_rate_unit);
        TextView tvCouOrderRate = (TextView) holder.getView(R.id.tv_cou_order_rate);
        TextView tvCouOrderRateUnit = (TextView) holder.getView(R.id.tv_cou_order_rate_unit);
        TextView tvPayOrderRate = (TextView) holder.getView(R.id.tv_pay_order_rate);
        TextView tvPayOrderRateUnit = (TextView) holder.getView(R.id.tv_pay_order_rate_unit);
        LinearLayout llCall = (LinearLayout) holder.getView(R.id.ll_call);
        TextView tvContactName = (TextView) holder.getView(R.id.tv_contact_name);
        TextView tvContactMobile = (TextView) holder.getView(R.id.tv_contact_mobile);
        TextView tvShareScale = (TextView) holder.getView(R.id.tv_share_scale);
        TextView tvDeviceNum = (TextView) holder.getView(R.id.tv_device_num);
        TextView tvBusinessAddress = (TextView) holder.getView(R.id.tv_business_address);
        LinearLayout llDetail = (LinearLayout) holder.getView(R.id.ll_detail);
        TextView tvMore = (TextView) holder.getView(R.id.tv_more);
        ImageView ivArrow = (ImageView) holder.getView(R.id.iv_arrow);
        LinearLayout llExpand = (LinearLayout) holder.getView(R.id.ll_expand);
        QMUILinearLayout qmuiLayout = (QMUILinearLayout) holder.getView(R.id.layout);

        // The position indexes straight into the adapter's list, so it must be in range of
        // getData().
        StaMerchant merchant = getData().get(position);

        // Corner radius 10dp and shadow elevation 5dp are converted to pixels for this screen,
        // with 0.35 as the shadow alpha.
        qmuiLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 5), 0.35f);

        tvMchName.setText(merchant.getMchName());
        tvCreTime.setText(merchant.getCreTime());

        llMch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates by route path and hands the merchant id to the target as the "mchId"
                // string extra.
                ARouter.getInstance().build("/sharecable/mchstatistic")
                        .withString("mchId",merchant.getMchId()).navigation();
            }
        });

        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dial only happens after the user confirms in this dialog.
                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "是否拨电话？", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean sure) {
                        if (sure) {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call, so no call permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + merchant.getContactMobile()));
                            // FLAG_ACTIVITY_NEW_TASK lets the activity start even when mContext is
                            // not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            dialog.dismiss();
                        }
                        // Reached for both buttons, so cancelling also closes the dialog.
                        dialog.dismiss();
                    }
                });
                confirmDialog.setPositiveText("拨打");
                confirmDialog.setNegativeText("取消");
                confirmDialog.show();
            }
        });

        // Rates: gray when missing, one color for a decrease, another for an increase
        tvTotalShare.setText(MoneyFormatter.formatAmount(merchant.getTotalShare()));
        // A missing rate shows "----" in gray, a negative rate a minus sign and its absolute value
        // in the down color, and zero or more a plus sign in the up color; e.g. -3.5 takes the
        // negative branch and formats 3.5 after a "-".
        BigDecimal totalShareScale = merchant.getTotalShareScale();
        if (totalShareScale == null) {
            tvTotalShareRate.setText("----");
            tvTotalShareRate.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tvTotalShareRateUnit.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        } else {
            // compareTo returns -1 only when the value is below zero, so exactly zero counts as an
            // increase.
            if (totalShareScale.compareTo(BigDecimal.ZERO) == -1) {
                tvTotalShareRate.setText("-" + MoneyFormatter.formatNumber(Math.abs(totalShareScale.doubleValue())) + "%");
                tvTotalShareRate.setTextColor(mContext.getResources().getColor(R.color.rate_down));
                tvTotalShareRateUnit.setTextColor(mContext.getResources().getColor(R.color.rate_down));
            } else {
                tvTotalShareRate.setText("+" + MoneyFormatter.formatNumber(Math.abs(totalShareScale.doubleValue())) + "%");
                tvTotalShareRate.setTextColor(mContext.getResources().getColor(R.color.rate_up));
                tvTotalShareRateUnit.setTextColor(mContext.getResources().getColor(R.color.rate_up));
            }
        }

        tvMchShare.setText(MoneyFormatter.formatAmount(merchant.getMchShare()));
        BigDecimal mchShareScale = merchant.getMchShareScale();
        if (mchShareScale == null) {
            tvMchShareRate.setText("----");
            tvMchShareRate.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tvMchShareRateUnit.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        } else {
            if (mchShareScale.compareTo(BigDecimal.ZERO) == -1) {
                tvMchShareRate.setText("-" + MoneyFormatter.formatNumber(Math.abs(mchShareScale.doubleValue())) + "%");
                tvMchShareRate.setTextColor(mContext.getResources().getColor(R.color.rate_down));
                tvMchShareRateUnit.setTextColor(mContext.getResources().getColor(R.color.rate_down));
            } else {
                tvMchShareRate.setText("+" + MoneyFormatter.formatNumber(Math.abs(mchShareScale.doubleValue())) + "%");
                tvMchShareRate.setTextColor(mContext.getResources().getColor(R.color.rate_up));
                tvMchShareRateUnit.setTextColor(mContext.getResources().getColor(R.color.rate_up));
            }
        }

        // A null count is shown as "0" instead of leaving the text empty.
        tvCouOrder.setText(merchant.getCouOrder() == null ? "0" : merchant.getCouOrder());
        BigDecimal couOrderScale = merchant.getCouOrderScale();
        if (couOrderScale == null) {
            tvCouOrderRate.setText("----");
            tvCouOrderRate.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tvCouOrderRateUnit.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        } else {
            if (couOrderScale.compareTo(BigDecimal.ZERO) == -1) {
                tvCouOrderRate.setText("-" + MoneyFormatter.formatNumber(Math.abs(couOrderScale.doubleValue())) + "%");
                tvCouOrderRate.setTextColor(mContext.getResources().getColor(R.color.rate_down));
                tvCouOrderRateUnit.setTextColor(mContext.getResources().getColor(R.color.rate_down));
            } else {
                tvCouOrderRate.setText("+" + MoneyFormatter.formatNumber(Math.abs(couOrderScale.doubleValue())) + "%");
                tvCouOrderRate.setTextColor(mContext.getResources().getColor(R.color.rate_up));
                tvCouOrderRateUnit.setTextColor(mContext.getResources().getColor(R.color.rate_up));
            }
        }

        tvPayOrder.setText(merchant.getPayOrder() != null ? merchant.getPayOrder() : "0");
        BigDecimal payOrderScale = merchant.getPayOrderScale();
        if (payOrderScale == null) {
            tvPayOrderRate.setText("----");
            tvPayOrderRate.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tvPayOrderRateUnit.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        } else {
            if (payOrderScale.compareTo(BigDecimal.ZERO) == -1) {
                tvPayOrderRate.setText("-" + MoneyFormatter.formatNumber(Math.abs(payOrderScale.doubleValue())) + "%");
                tvPayOrderRate.setTextColor(mContext.getResources().getColor(R.color.rate_down));
                tvPayOrderRateUnit.setTextColor(mContext.getResources().getColor(R.color.rate_down));
            } else {
                tvPayOrderRate.setText("+" + MoneyFormatter.formatNumber(Math.abs(payOrderScale.doubleValue())) + "%");
                tvPayOrderRate.setTextColor(mContext.getResources().getColor(R.color.rate_up));
                tvPayOrderRateUnit.setTextColor(mContext.getResources().getColor(R.color.rate_up));
            }
        }

        tvContactName.setText(merchant.getContactName());
        tvContactMobile.setText(merchant.getContactMobile());
        // The share scale is shown as a number followed by a percent sign, with no plus or minus
        // sign.
        tvShareScale.setText(MoneyFormatter.formatNumber(merchant.getShareScale()) + "%");
        tvDeviceNum.setText("线充：" + merchant.getDeviceNum() + "条");
        tvBusinessAddress.setText(merchant.getBusinessAddress());

        // The expanded state lives only in llDetail's visibility: a row bound to another merchant
        // than before starts collapsed.
        if (!TextUtils.equals(merchant.getMchId(), (String) llDetail.getTag())) {
            llDetail.setTag(merchant.getMchId());
            llDetail.setVisibility(View.GONE);
            tvMore.setText("查看更多");
            // Drops the kept rotation so the arrow of a newly collapsed row is back in its resting
            // position.
            ivArrow.clearAnimation();
        }
        // Set again on every bind so the handler works on this row's current views.
        llExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llDetail.getVisibility() == View.VISIBLE) {
                    llDetail.setVisibility(View.GONE);
                    tvMore.setText("查看更多");
                    // Collapsing passes true, which turns the arrow from 180 to 360 degrees and
                    // back to its resting look.
                    rotateArrow(ivArrow, true);
                } else {
                    llDetail.setVisibility(View.VISIBLE);
                    tvMore.setText("收起");
                    rotateArrow(ivArrow, false);
                }
            }
        });

    }

    // Turns the arrow half a turn around its center
    public void rotateArrow(ImageView ivArrow, boolean isExpand) {
        // The pivot comes from the arrow's current size; if it has not been laid out yet both are
        // 0 and it turns around its top-left corner.
        float pivotX = ivArrow.getWidth() / 2f;
        float pivotY = ivArrow.getHeight() / 2f;
        float fromDegrees, toDegrees;
        if (isExpand) {
            fromDegrees = 180;
            toDegrees = 360;
        } else {
            fromDegrees = 0;
            toDegrees = 180;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(300);
        // Fill-after keeps the final angle once the 300 ms animation ends, so after 0 to 180 the
        // arrow stays flipped until the next toggle.
        animation.setFillAfter(true);
        ivArrow.startAnimation(animation);
    }

}
