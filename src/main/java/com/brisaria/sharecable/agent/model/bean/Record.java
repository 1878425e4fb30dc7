/*
 * Holds one record row read by two adapters. DeviceRecordAdapter shows deviceSn and modelno, while
 * RecordListAdapter shows type, agentName, allocationCount and creTime and routes with
 * allocationId.
 */
package com.brisaria.sharecable.agent.model.bean;

public class Record {
    private String agentName;
    private int allocationCount;
    private int allocationId;
    /**
     * Creation time in milliseconds since the epoch, as RecordListAdapter passes it to Date(long).
     */
    private long creTime;
    /**
     * "1" is shown as an allocation and anything else as a recovery; the raw value is also
     * forwarded to the history record page.
     */
    private String type;
    private String deviceSn;
    private String modelno;

    public String getAgentName() {
        return agentName;
    }

    public int getAllocationCount() {
        return allocationCount;
    }

    public int getAllocationId() {
        return allocationId;
    }

    public long getCreTime() {
        return creTime;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getModelno() {
        return modelno;
    }

    public String getType() {
        return type;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAllocationCount(int allocationCount) {
        this.allocationCount = allocationCount;
    }

    public void setAllocationId(int allocationId) {
        this.allocationId = allocationId;
    }

    public void setCreTime(long creTime) {
        this.creTime = creTime;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setModelno(String modelno) {
        this.modelno = modelno;
    }

    public void setType(String type) {
        this.type = type;
    }
}
