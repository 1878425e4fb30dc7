/*
 * Wraps an Equipment as a list row that reports its row kind through MultiItem.getItemType, with
 * HEAD and ITEM as the two kinds named here and isChechs as a per-row flag.
 */
package com.brisaria.sharecable.home.model.bean;

import com.brisaria.sharecable.common.base.contract.MultiItem;

public class SnCode implements MultiItem {
    public static final int HEAD = 1;
    public static final int ITEM = 2;

    private Equipment equipment;
    private int itemType;

    public SnCode() {
    }

    public Equipment getEquipment() {
        return equipment;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isChechs() {
        return isChechs;
    }

    public void setChechs(boolean chechs) {
        isChechs = chechs;
    }

    private boolean isChechs;

    public void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Builds a fresh Equipment holding only deviceSn; like the other constructors it leaves
     * itemType at 0, which matches neither HEAD nor ITEM until setItemType is called.
     */
    public SnCode(String deviceSn) {
        equipment = new Equipment();
        equipment.setDeviceSn(deviceSn);
        isChechs = false;
    }

    public SnCode(Equipment equipment) {
        this.equipment = equipment;
        isChechs = false;
    }
}
