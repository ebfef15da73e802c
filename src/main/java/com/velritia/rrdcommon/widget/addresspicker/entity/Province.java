/*
 * fastjson data holder for one province, filled through its setters. The property names follow the
 * getters and setters, so the JSON keys are area_id, name and cities.
 */
package com.velritia.rrdcommon.widget.addresspicker.entity;

import java.util.List;

/**
 * 省
 */
public class Province {

    private String area_id;
    private String name;
    private List<City> cities;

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

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
