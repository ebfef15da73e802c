/*
 * Keeps the current user as a JSON string under the cache key "user". save writes it and get
 * parses it back, swallowing any parse error as no user. clean and save(null) both store null, and
 * getToken turns a missing user or token into an empty string.
 */
package com.velritia.rrdcommon.business.login.model;

import com.alibaba.fastjson.JSON;
import com.velritia.rrdcommon.utils.CacheUtil;

/**
 * 全局登录用户缓存
 */
public class UserCache {

    public static void save(User user) {
        CacheUtil.putCache("user", user == null ? null : JSON.toJSONString(user));
    }

    public static User get() {
        String userStr = CacheUtil.getCache("user", "");
        try {
            return JSON.parseObject(userStr, User.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void clean() {
        CacheUtil.putCache("user", null);
    }

    public static String getToken() {
        User user = get();
        return user == null || user.getToken() == null ? "" : user.getToken();
    }
}
