/*
 * fastjson data holder for one city, filled through its setters. The property names follow the
 * getters and setters, so the JSON keys are area_id, name and counties.
 */
package com.velritia.rrdcommon.widget.addresspicker.entity;

import java.util.List;

/**
 * 市
 */
public class City {

    private String area_id;
    private String name;
    private List<County> counties;

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
