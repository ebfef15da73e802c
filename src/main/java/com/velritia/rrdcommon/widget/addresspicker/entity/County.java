/*
 * Holds only a county name, filled from JSON and listed in the last picker step.
 */
package com.velritia.rrdcommon.widget.addresspicker.entity;

/**
 * 区县
 */
public class County {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
