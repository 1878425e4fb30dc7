/*
 * Binds one Agent per row of the agent list: name, device count, share amount in yuan, and a
 * nested list of per-model device statistics that is hidden when there are none. Tapping the edit
 * label routes to the agent edit page with the agent's id, so this adapter only displays data and
 * leaves editing to another screen.
 */
package com.brisaria.sharecable.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.agent.model.bean.Agent;
import com.brisaria.sharecable.common.base.SingleTypeAdapter;
import com.brisaria.sharecable.common.widget.ExpandableListView;
import com.brisaria.sharecable.viewholder.ViewHolder;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.home.view.adapter.AgentEquipmentAdapter;

/**
 * 代理商显示Adapter
 */
public class AgentListAdapter extends SingleTypeAdapter<Agent> {

    /**
     * Kept so convert() can hand a Context to each nested AgentEquipmentAdapter it creates.
     */
    private Context context2;

    public AgentListAdapter(Context context) {
        super(context);
        context2 = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_agency;
    }

    @Override
    public void convert(final ViewHolder holder, final int position) {
        TextView agency_name = holder.getView(R.id.agency_name);
        TextView agency_edit = holder.getView(R.id.agency_edit);
        TextView agency_num = holder.getView(R.id.agency_num);
        TextView agency_money = holder.getView(R.id.agency_money);
        ExpandableListView lvAgencyEquipment = holder.getView(R.id.lv_agency_equipment);
        View line2 = holder.getView(R.id.line2);

        final Agent agent = getData().get(position);
        agency_name.setText(agent.getAgentName());

        String totalNum = agent.getTotalNum();
        // Whatever MoneyFormatter.isEmpty reports as empty is shown as "0"; any other value, such
        // as "12", is shown as given.
        agency_num.setText(MoneyFormatter.isEmpty(totalNum)==true ? "0" : agent.getTotalNum());

        agency_money.setText(MoneyFormatter.format(agent.getTotalShareAmount()) + "元");

        // The null check comes first, so an agent without a modelStat list takes the hidden branch
        // instead of throwing. Both branches set the nested list and its divider line, so a row
        // never keeps the visibility from an earlier bind.
        if (agent.getModelStat() != null && agent.getModelStat().size() > 0) {
            lvAgencyEquipment.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            // A new nested adapter is built on every bind, over the list returned by getModelStat.
            AgentEquipmentAdapter equipmentAdapter = new AgentEquipmentAdapter(context2, agent.getModelStat());
            lvAgencyEquipment.setAdapter(equipmentAdapter);
        } else {
            lvAgencyEquipment.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }

        // The listener closes over the final agent captured above, so it navigates with the id of
        // the row it was bound for.
        agency_edit.setOnClickListener(new View.OnClickListener()
                                       {
                                           @Override
                                           public void onClick(View v) {
                                               // open the agent edit page through the router
                                               ARouter.getInstance().build("/sharecable/editagency")
                                                       .withInt("agentId", agent.getAgentId())
                                                       .navigation();
                                           }
                                       }
        );
    }

}
