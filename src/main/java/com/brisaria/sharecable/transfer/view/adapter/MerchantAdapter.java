/*
 * Shows each merchant as one row built from item_merchant, with only the merchant's name filled
 * in.
 */
package com.brisaria.sharecable.transfer.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.viewholder.ViewHolder;
import com.brisaria.sharecable.common.base.SingleTypeAdapter;
import com.brisaria.sharecable.home.model.bean.Merchant;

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
        // position must be a valid index into getData(); nothing else in the row is set here.
        TextView tvName = (TextView) holder.getView(R.id.tv_merchant_name);
        tvName.setText(getData().get(position).getMchName());
    }
}
