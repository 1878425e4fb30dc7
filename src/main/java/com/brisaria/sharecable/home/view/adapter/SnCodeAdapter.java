/*
 * Shows a selectable list of device serials under a title row, using MultiTypeAdapter with two
 * layout types. Position 0 is always bound as the title, a toggle between select-all and clear.
 * Every later position is a serial row whose check state is stored on its SnCode. A running
 * checkedCount, shared by the row listeners, selectAll and clearSelection, decides the title's
 * text and what a title tap does, and setCheckedCount lets a caller overwrite that count.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.MultiTypeAdapter;
import com.brisaria.sharecable.home.model.bean.SnCode;
import com.brisaria.sharecable.viewholder.ViewHolder;

public class SnCodeAdapter extends MultiTypeAdapter<SnCode> {

    /**
     * Number of checked serial rows, kept by hand rather than recounted. A row tap changes it by
     * one, and selectAll and clearSelection set it outright.
     */
    private int checkedCount = 0;
    private Context context;
    /**
     * The title's text view, captured when position 0 is bound; row taps write the toggle label
     * into it.
     */
    private TextView selectAllView;

    public SnCodeAdapter(Context context) {
        super(context);
        this.context = context;
        bindLayoutType(1, R.layout.item_sncode_title);
        bindLayoutType(2, R.layout.item_sncode);
    }

    /**
     * Marks every serial as checked, the title at position 0 aside. For example, a title plus 4
     * serials gives checkedCount 4.
     */
    public void selectAll(){
        for(int i=1; i < getData().size(); i++){
            getData().get(i).setChechs(true);
        }
        // the first entry is the title row and is not counted
        this.checkedCount = getData().size() - 1;
        notifyDataSetChanged();
    }

    /**
     * Overwrites the count without touching any flags, so the value passed must match the rows
     * that are actually checked.
     */
    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    private void bindItem(ViewHolder holder, final SnCode snCode) {
        TextView tvSncode = (TextView) holder.getView(R.id.tv_sncode);
        final ImageView ivSncodeCheck = (ImageView) holder.getView(R.id.iv_sncode_check);
        final RelativeLayout rlSncode = (RelativeLayout) holder.getView(R.id.rl_sncode);

        tvSncode.setText(snCode.getEquipment().getDeviceSn());
        // The icon and colour follow the stored flag, so a rebound row shows its current state.
        if(snCode.isChechs()){
            ivSncodeCheck.setVisibility(View.VISIBLE);
            rlSncode.setBackgroundColor(context.getResources().getColor(R.color.dashdowncolor));
        }else{
            ivSncodeCheck.setVisibility(View.GONE);
            rlSncode.setBackgroundColor(context.getResources().getColor(R.color.list_divider));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and moves the count by one, then restyles only this row without
                // refreshing the list. For example, with 1 row checked, unchecking it drops the
                // count to 0 and the title reads 全选.
                if (snCode.isChechs()){
                    snCode.setChechs(false);
                    checkedCount--;
                    ivSncodeCheck.setVisibility(View.GONE);
                    rlSncode.setBackgroundColor(context.getResources().getColor(R.color.list_divider));
                }else{
                    snCode.setChechs(true);
                    checkedCount++;
                    ivSncodeCheck.setVisibility(View.VISIBLE);
                    rlSncode.setBackgroundColor(context.getResources().getColor(R.color.dashdowncolor));
                }

                if (checkedCount > 0){
                    selectAllView.setText("取消选择");
                }else{
                    selectAllView.setText("全选");
                }
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        SnCode snCode = getData().get(position);
        if (position == 0) {
            // 如果position为0则为title.
            bindSelectAll(holder, snCode);
        } else {
            bindItem(holder, snCode);
        }
    }

    private void bindSelectAll(ViewHolder holder, SnCode snCode) {
        selectAllView = (TextView) holder.getView(R.id.tv_sncode);
        // The label follows checkedCount: any checked row gives 取消选择, and none gives 全选.
        if (checkedCount > 0){
            selectAllView.setText("取消选择");
        }else{
            selectAllView.setText("全选");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any row is checked, a tap clears everything; otherwise it checks every
                // serial.
                if (checkedCount > 0){
                    clearSelection();
                }else{
                    selectAll();
                }
            }
        });
    }

    /**
     * Unchecks every entry, the title included, sets the count to 0 and refreshes the list so the
     * rows and the title label are bound again.
     */
    public void clearSelection() {
        for(int i=0; i < getData().size(); i++){
            getData().get(i).setChechs(false);
        }
        this.checkedCount = 0;
        notifyDataSetChanged();
    }
}
