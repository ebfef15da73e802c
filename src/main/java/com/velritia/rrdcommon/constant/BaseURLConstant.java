/*
 * Keeps the server host in a mutable static and the endpoint paths that HttpClient appends to it.
 * parseUrl turns relative paths into full addresses. Both HttpClient and parseUrl read the host on
 * each call, so a setHost call applies to everything built after it.
 */
package com.velritia.rrdcommon.constant;

import android.text.TextUtils;

/**
 * 接口地址。服务器地址由系统属性 api.host 设置，默认为本机
 */
public class BaseURLConstant {

    /**
     * Read from the system property once, when the class loads; setHost swaps it for the whole
     * process.
     */
    private static String sHost = System.getProperty("api.host", "http://127.0.0.1:8360");

    public static String getHost() {
        return sHost;
    }

    public static void setHost(String host) {
        sHost = host;
    }

    // ---------------- 账号
    public static final String GET_USER_INFO = "/account/info";
    public static final String UPLOAD_AVATAR = "/account/avatar";
    public static final String MODIFY_NICKNAME = "/account/nickname";
    public static final String SAVE_AREA = "/account/area";
    public static final String GET_APP_VERSION = "/app/version";

    // ---------------- 推荐人
    public static final String GET_REFEREE_INFO = "/referee/info";
    public static final String BIND_REFEREE = "/referee/bind";

    // ---------------- 商品
    public static final String GET_GOODS_INFO = "/goods/info";
    public static final String GET_GOODS_SKU = "/goods/sku";
    public static final String GET_GOODS_LIST = "/goods/list";
    public static final String GET_DISCOUNT_ACTIVITY = "/discount/activity";
    public static final String ADD_CART = "/cart/add";
    public static final String BUY_NOW = "/order/buy_now";
    public static final String GET_LOGISTICS = "/order/logistics";

    // ---------------- 提现
    public static final String GET_CARD_LIST = "/withdraw/cards";
    public static final String WITHDRAW = "/withdraw/apply";
    public static final String ADD_CARD = "/withdraw/card/add";
    /**
     * Holds an {id} placeholder that a caller must substitute, because HttpClient appends the path
     * as given.
     */
    public static final String DELETE_CARD = "/withdraw/card/{id}/delete";
    public static final String GET_BANK_LIST = "/withdraw/banks";

    /**
     * 图片地址：完整地址原样返回，相对路径加上服务器地址
     */
    public static String parseImageUrl(String url) {
        return parseUrl(url);
    }

    /**
     * 网页地址：完整地址原样返回，相对路径加上服务器地址
     */
    public static String parseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // Adds exactly one slash between host and path, so "img/a.png" and "/img/a.png" both give
        // host + "/img/a.png".
        return sHost + (url.startsWith("/") ? url : "/" + url);
    }
}
