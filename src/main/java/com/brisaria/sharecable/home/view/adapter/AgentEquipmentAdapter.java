/*
 * Feeds an adapter-backed list one row per ModelStat, showing a model number with its total and
 * bound device counts. The list is kept exactly as the caller passed it. getCount treats a null
 * list as empty, and getView inflates item_agent_equipment, binds its views through ViewHolder and
 * fills them from the stat at that position.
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
import com.brisaria.sharecable.agent.model.bean.ModelStat;

import java.util.List;

public class AgentEquipmentAdapter extends BaseAdapter {
    private Context context;
    private List<ModelStat> stats;

    public AgentEquipmentAdapter(Context context, List<ModelStat> stats){
        this.context=context;
        this.stats=stats;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list widget asks getView and getItem for no
        // position.
        if(stats==null){
            return 0;
        }else{
            return stats.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return stats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated without a parent on every call and convertView is not reused, so
        // each row gets its own ViewHolder.
        View view=LayoutInflater.from(context).inflate(R.layout.item_agent_equipment,null,false);
        ViewHolder holder=new ViewHolder(view);
        ModelStat stat=stats.get(position);
        holder.tvAgentEquipmentModel.setText(stat.getModelNo());
        // Concatenating with an empty string hands setText text, so a numeric count is not read as
        // a string resource id.
        holder.tvAgentEquipmentNum.setText(stat.getDevTotalNum()+"");
        holder.tvAgentEquipmentIsbind.setText(stat.getBindNum()+"");
        return view;
    }

    static class ViewHolder{
        TextView tvAgentEquipmentModel;
        TextView tvAgentEquipmentNum;
        TextView tvAgentEquipmentIsbind;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
