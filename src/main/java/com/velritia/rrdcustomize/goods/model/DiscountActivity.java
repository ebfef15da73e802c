/*
 * Plain data holder for a discount promotion, with a type code, name, rule text and page URL
 * exposed through getters and setters.
 */
package com.velritia.rrdcustomize.goods.model;

/**
 * 满减活动
 */
public class DiscountActivity {

    /**
     * 活动类型，如满减
     */
    private String mj;
    private String name;
    /**
     * 活动规则
     */
    private String title;
    /**
     * 活动页面
     */
    private String url;

    public String getMj() {
        return mj;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
