/*
 * Holds per-model device counts for one agent: bound devices, total devices, model number and
 * vendor number. Lists of it come from Agent.getModelStat and are handed to AgentEquipmentAdapter.
 */
package com.brisaria.sharecable.agent.model.bean;

public class ModelStat {
    private int bindNum;
    private int devTotalNum;
    private String modelNo;
    private String vendorNo;

    public int getBindNum() {
        return bindNum;
    }

    public int getDevTotalNum() {
        return devTotalNum;
    }

    public String getModelNo() {
        return modelNo;
    }

    public String getVendorNo() {
        return vendorNo;
    }

    public void setBindNum(int bindNum) {
        this.bindNum = bindNum;
    }

    public void setDevTotalNum(int devTotalNum) {
        this.devTotalNum = devTotalNum;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public void setVendorNo(String vendorNo) {
        this.vendorNo = vendorNo;
    }
}
