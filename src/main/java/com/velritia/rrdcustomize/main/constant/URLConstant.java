/*
 * Path constants for this app's server calls and web pages, added to those inherited from
 * BaseURLConstant. The paths are relative, and getIndexUrl turns one into a full address through
 * the inherited parseUrl. OrderListPresenter picks among the order action paths by button type,
 * and CART_URL, COUPONS_URL and REFUNDS_URL are opened in WebActivity.
 */
package com.velritia.rrdcustomize.main.constant;

import com.velritia.rrdcommon.constant.BaseURLConstant;

/**
 * 应用的接口地址
 */
public class URLConstant extends BaseURLConstant {

    // ---------------- 推客、会员卡
    public static final String TWEETER_INFO = "/tweeter/info";
    public static final String TWEETER_TEAM = "/tweeter/team";
    public static final String TWEETER_ORDERS = "/tweeter/orders";
    public static final String TWEETER_ORDER = "/tweeter/order";
    public static final String TWEETER_APPLY_URL = "/h5/tweeter/apply";
    public static final String VIP_CARD = "/vip/card";
    public static final String VIP_LEVELS = "/vip/levels";
    public static final String VIP_ORDER = "/vip/order";

    // ---------------- 订单
    public static final String ORDER_LIST = "/order/list";
    /**
     * Receipt, delay and remind share one request shape, a POST with order_id, as built by
     * OrderBiz.orderAction.
     */
    public static final String ORDER_RECEIPT = "/order/receipt";
    public static final String ORDER_DELAY_SEND = "/order/delay_send";
    public static final String ORDER_REMIND = "/order/remind";

    // ---------------- 消息
    public static final String MESSAGE_STATUS = "/message/status";
    public static final String MESSAGE_LIST = "/message/list";
    public static final String MESSAGE_READ = "/message/read";

    // ---------------- 网页
    public static final String INDEX_URL = "/h5/index";
    public static final String SIGN_URL = "/h5/sign";
    /**
     * Ends with the parameter name, so the order id is appended directly; for example, appending
     * 123 gives /h5/order/confirm?order_id=123.
     */
    public static final String CONFIRM_ORDER_URL = "/h5/order/confirm?order_id=";
    public static final String COUPONS_URL = "/h5/coupons";
    public static final String REFUNDS_URL = "/h5/refunds";
    public static final String CART_URL = "/h5/cart";
    public static final String PHONE_URL = "/h5/phone";
    public static final String ADDRESS_URL = "/h5/address";
    public static final String ABOUT_URL = "/h5/about";

    // ---------------- 账户明细，按 offset/limit 分页
    public static final String BALANCE_RECORDS = "/account/balance/records";
    public static final String CREDIT_RECORDS = "/account/credit/records";

    /**
     * 首页网页地址
     */
    public static String getIndexUrl() {
        // Delegates to the inherited parseUrl, passing the relative index path.
        return parseUrl(INDEX_URL);
    }
}
