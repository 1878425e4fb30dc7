/*
 * Renders each Merchant as a tappable item_merchant row by overriding getLayoutId and convert from
 * SingleTypeAdapter. Each row shows the name, the share scale formatted by
 * MoneyFormatter.formatScale between the 绝对分润 prefix and a percent sign, the joined address, and
 * the share balance with a 元 suffix. A tap opens the merchant detail route for that merchant.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.SingleTypeAdapter;
import com.brisaria.sharecable.home.model.bean.Merchant;
import com.brisaria.sharecable.viewholder.ViewHolder;
import com.brisaria.sharecable.util.MoneyFormatter;

public class MerchantAdapter extends SingleTypeAdapter<Merchant> {
    public MerchantAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_merchant;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        TextView tvMerName = (TextView) holder.getView(R.id.tv_mer_name);
        TextView tvMerScale = (TextView) holder.getView(R.id.tv_mer_scale);
        TextView tvMerAddress = (TextView) holder.getView(R.id.tv_mer_address);
        TextView tvMerBalance = (TextView) holder.getView(R.id.tv_mer_balance);

        final Merchant merchant = getData().get(position);
        tvMerName.setText(merchant.getMchName());
        tvMerScale.setText("绝对分润" + MoneyFormatter.formatScale(merchant.getShareScale()) + "%");
        // The two address parts are joined with no separator, so a business address A and address
        // info B read AB.
        tvMerAddress.setText(merchant.getBusinessAddress() + merchant.getAddressInfo());
        tvMerBalance.setText((MoneyFormatter.formatAmount(merchant.getShareBalance())) + "元");

        // The listener is replaced on each bind and captures this row's merchant.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as an int extra under "mchid", while EditMerchantInfoView exposes
                // the merchant id as a String.
                ARouter.getInstance()
                        .build("/sharecable/merchantdetail")
                        .withInt("mchid", merchant.getMchId())
                        .navigation();
            }
        });
    }
}
