/*
 * Serializable login user holding the session token and two guider flags kept as strings rather
 * than booleans. UserCache stores it as JSON.
 */
package com.velritia.rrdcommon.business.login.model;

import java.io.Serializable;

/**
 * 登录用户
 */
public class User implements Serializable {

    /**
     * Read by UserCache.getToken, which returns an empty string when this is null.
     */
    private String token;
    /**
     * 是否是推客 "true"/"false"
     */
    private String is_guider;
    /**
     * 推客是否已停用 "1"
     */
    private String is_guider_disable;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIs_guider() {
        return is_guider;
    }

    public void setIs_guider(String is_guider) {
        this.is_guider = is_guider;
    }

    public String getIs_guider_disable() {
        return is_guider_disable;
    }

    public void setIs_guider_disable(String is_guider_disable) {
        this.is_guider_disable = is_guider_disable;
    }
}
