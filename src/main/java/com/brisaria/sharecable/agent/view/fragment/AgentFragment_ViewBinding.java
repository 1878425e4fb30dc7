/*
 * Binding that ButterKnife.bind creates for AgentFragment: its constructor looks up the status-bar
 * spacer, the header and the recycler by id in the inflated root and writes them into the
 * fragment's package-visible fields. unbind sets those fields back to null, and it is the Unbinder
 * the fragment keeps and calls in onDestroy.
 */
package com.brisaria.sharecable.agent.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class AgentFragment_ViewBinding implements Unbinder {
    private AgentFragment agentFragment;

    public AgentFragment_ViewBinding(AgentFragment targetAgentFragment, View source) {
        this.agentFragment = targetAgentFragment;
        // A required lookup throws if the id is missing from the layout, so a renamed view fails
        // at bind time.
        targetAgentFragment.viewAgentStatusbar = Utils.findRequiredView(source, R.id.view_agent_statusbar, "field 'viewAgentStatusbar'");
        targetAgentFragment.headAgent = Utils.findRequiredViewAsType(source, R.id.head_agent, "field 'headAgent'", HeadView.class);
        targetAgentFragment.lrevAgent = Utils.findRequiredViewAsType(source, R.id.lrev_agent, "field 'lrevAgent'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        AgentFragment targetAgentFragment = agentFragment;
        // A second unbind throws, because the first one clears the fragment reference.
        if (targetAgentFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else  {
           agentFragment = null;
            targetAgentFragment.viewAgentStatusbar = null;
            targetAgentFragment.headAgent = null;
            targetAgentFragment.lrevAgent = null;
        }
    }
}
