/*
 * Serializable referee record with an id, a display name and an avatar, filled from the lookup
 * response and passed to the bind view.
 */
package com.velritia.rrdcommon.business.login.model;

import java.io.Serializable;

/**
 * 推荐人
 */
public class RefereeBean implements Serializable {

    private String id;
    /**
     * 推荐人名称
     */
    private String title;
    /**
     * 推荐人头像
     */
    private String logo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
