/*
 * A single-field bean for a device model number, read only through its getter.
 */
package com.brisaria.sharecable.home.model.bean;

/**
 * 设备型号
 */
public class Model {
    private String modelNo;

    public String getModelNo() {
        return modelNo;
    }
}
