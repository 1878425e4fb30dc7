/*
 * Holds one agent's details and totals as read by AgentListAdapter, with plain getters and setters
 * and no checks of its own.
 */
package com.brisaria.sharecable.agent.model.bean;

import java.util.List;

public class Agent {
    private int agentId;
    private String agentMobile;
    private String agentName;
    private String shareScale;
    /**
     * Kept as a String; AgentListAdapter shows "0" when MoneyFormatter.isEmpty reports it empty.
     */
    private String totalNum;
    /**
     * Share amount as a double; AgentListAdapter passes it through MoneyFormatter.format and
     * appends 元.
     */
    private double totalShareAmount;
    private int subAgentNum;
    /**
     * Per-model device counts. It may be null or empty, and AgentListAdapter hides the nested
     * equipment list in either case.
     */
    private List<ModelStat> modelStat;


    /**
     * Passed as the agentId extra when the edit page is opened from the agent list.
     */
    public int getAgentId() {
        return agentId;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public String getAgentName() {
        return agentName;
    }

    public List<ModelStat> getModelStat() {
        return modelStat;
    }

    public String getShareScale() {
        return shareScale;
    }

    public int getSubAgentNum() {
        return subAgentNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public double getTotalShareAmount() {
        return totalShareAmount;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setModelStat(List<ModelStat> modelStat) {
        this.modelStat = modelStat;
    }

    public void setShareScale(String shareScale) {
        this.shareScale = shareScale;
    }

    public void setSubAgentNum(int subAgentNum) {
        this.subAgentNum = subAgentNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalShareAmount(double totalShareAmount) {
        this.totalShareAmount = totalShareAmount;
    }
}
