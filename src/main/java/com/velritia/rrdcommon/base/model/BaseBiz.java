/*
 * Base for request classes: getClient hands back the shared HttpClient, and getCommonParams builds
 * a fresh map that already holds the current token.
 */
package com.velritia.rrdcommon.base.model;

import com.velritia.rrdcommon.business.manager.AccountManager;
import com.velritia.rrdcommon.net.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务层基类
 */
public class BaseBiz {

    protected HttpClient getClient() {
        return HttpClient.getInstance();
    }

    /**
     * 公共参数，每次返回新的 Map，调用方可继续添加参数
     */
    protected Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        // The token is read at call time, so each request carries whatever AccountManager holds at
        // that moment.
        params.put("token", AccountManager.getInstance().getToken());
        return params;
    }
}
