/*
 * Holds an account's profile and share figures as plain String properties with matching getters
 * and setters. No parsing or checks are done, so amounts such as shareAmount, totalAmount and
 * withdrawRate stay exactly as the text that was set, and any field never set reads back as null.
 */
package com.brisaria.sharecable.main.model.bean;

public class BasicInfo {
    private String account;

    public String getAccount() {
        return this.account;
    }

    public String getAgentMobile() {
        return this.agentMobile;
    }

    public String getAgentName() {
        return this.agentName;
    }

    public String getHeadImg() {
        return this.headImg;
    }

    /**
     * Amounts are returned as stored text; a caller doing arithmetic must parse them itself and
     * handle null or non-numeric values.
     */
    public String getShareAmount() {
        return this.shareAmount;
    }

    public String getShareBalance() {
        return this.shareBalance;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public String getWithdrawRate() {
        return this.withdrawRate;
    }

    private String agentMobile;
    private String agentName;
    private String headImg;
    private String shareAmount;
    private String shareBalance;
    private String totalAmount;
    private String withdrawRate;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setShareAmount(String shareAmount) {
        this.shareAmount = shareAmount;
    }

    public void setShareBalance(String shareBalance) {
        this.shareBalance = shareBalance;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setWithdrawRate(String withdrawRate) {
        this.withdrawRate = withdrawRate;
    }
}
