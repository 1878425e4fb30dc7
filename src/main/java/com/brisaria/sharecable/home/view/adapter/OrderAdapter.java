/*
 * Renders each Order into an item_holder_order row and opens the order detail route on tap. The
 * orderType given at construction decides for every row whether the merchant name or the agent
 * name is shown, and it is forwarded to the detail screen as type. Status, package, paid amount
 * and pay time are turned into display text here, while the order list itself comes from
 * SingleTypeAdapter's getData.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.SingleTypeAdapter;
import com.brisaria.sharecable.home.model.bean.Order;
import com.brisaria.sharecable.viewholder.ViewHolder;
import com.brisaria.sharecable.util.MoneyFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OrderAdapter extends SingleTypeAdapter<Order> {

    /**
     * 0 selects the merchant row, and any other value selects the agent row. The value is fixed
     * for the adapter's lifetime.
     */
    private int orderType;

    public OrderAdapter(Context context, int orderType) {
        super(context);
        this.orderType = orderType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_holder_order;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        TextView tvOrderId = (TextView) holder.getView(R.id.tv_holder_order_id);
        TextView tvModel = (TextView) holder.getView(R.id.tv_holder_order_model);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_holder_order_status);
        TextView tvSn = (TextView) holder.getView(R.id.tv_holder_order_sn);
        TextView tvMchName = (TextView) holder.getView(R.id.tv_holder_order_merchant);
        LinearLayout mLLMch = (LinearLayout) holder.getView(R.id.ll_holder_order_merchant);
        TextView tvAName = (TextView) holder.getView(R.id.tv_holder_order_agent);
        LinearLayout mLLAgent = (LinearLayout) holder.getView(R.id.ll_holder_order_agent);
        TextView tvPackage = (TextView) holder.getView(R.id.tv_holder_order_package);
        TextView tvAmount = (TextView) holder.getView(R.id.tv_holder_order_amount);
        TextView tvTime = (TextView) holder.getView(R.id.tv_holder_order_time);

        final Order order = getData().get(position);
        tvOrderId.setText(order.getOrderId());
        tvModel.setText(order.getModelNo());
        if ("I".equals(order.getOrderStatus())) { //订单状态，I-租借中，其余为已完成
            tvStatus.setText("租借中");
            tvStatus.setSelected(true);
        } else {
            tvStatus.setText("已完成");
            tvStatus.setSelected(false);
        }
        tvSn.setText(order.getDeviceSn());

        // Each branch sets the visibility of both rows, so a row's outcome never depends on what
        // it showed before.
        if (orderType == 0) {
            mLLMch.setVisibility(View.VISIBLE);
            mLLAgent.setVisibility(View.GONE);
            tvMchName.setText(order.getMchName());
        } else {
            mLLMch.setVisibility(View.GONE);
            mLLAgent.setVisibility(View.VISIBLE);
            tvAName.setText(order.getAgentName());
        }

        // Joins the package amount and hours, e.g. amount 5 and time 2 give 5元充2小时.
        tvPackage.setText(order.getPackageAmount() + "元充" + order.getPackageTime() + "小时");
        // The amount text comes from MoneyFormatter, and a yuan suffix is appended on the next
        // line.
        String amount = MoneyFormatter.format(order.getShareRealAmount());
        tvAmount.setText(amount + "元");
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(order.getPayTime())));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the order id together with the same orderType, so the detail screen gets
                // the same merchant or agent choice as the list.
                ARouter.getInstance()
                        .build("/sharecable/orderdetail")
                        .withString("orderId", order.getOrderId())
                        .withInt("type", orderType)
                        .navigation();
            }
        });
    }
}
