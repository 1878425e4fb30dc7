/*
 * Lists charge packages as rows of item_merchant_charges, one line of text per EquipmentCharges
 * entry. The list is kept exactly as the caller passed it. getCount reports zero for a null list,
 * and getView inflates a fresh row, binds it through ViewHolder and writes the package text.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.home.model.bean.EquipmentCharges;

import java.util.List;

public class ChargesAdapter extends BaseAdapter {
    private Context context;
    private List<EquipmentCharges> charges;

    public ChargesAdapter(Context context, List<EquipmentCharges> charges){
        this.context=context;
        this.charges=charges;
    }

    @Override
    public int getCount() {
        if(charges==null){
            return 0;
        }else{
            return charges.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return charges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row without a parent, and convertView is never reused.
        View view=LayoutInflater.from(context).inflate(R.layout.item_merchant_charges,null,false);
        ViewHolder holder=new ViewHolder(view);
        EquipmentCharges charge=charges.get(position);
        // Joins amount, 元充, hours and 小时, so a package of 5 with a time of 2 reads 5元充2小时.
        holder.tvMchdetailCharges.setText(charge.getPackageAmount() + "元充" + charge.getPackageTime() + "小时");
        return view;
    }

    static class ViewHolder{
        TextView tvMchdetailCharges;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
