/*
 * Builds order requests on top of the shared common parameters and sends them through the base
 * client, handing each response to the caller's callback. The list call is a paged GET, and the
 * action call is a POST with one order id to a URL the caller chooses.
 */
package com.velritia.rrdcustomize.goods.model;

import com.velritia.rrdcommon.base.model.BaseBiz;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcustomize.main.constant.URLConstant;

import java.util.Map;

public class OrderBiz extends BaseBiz {

    /**
     * 订单列表，status 为空时全部
     */
    public void getOrderList(String status, int offset, int limit, Callback callback) {
        Map<String, String> params = getCommonParams();
        params.put("status", status);
        // Paging values are sent as decimal strings; for example, offset 40 and limit 20 become
        // "40" and "20".
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        getClient().sendGetRequest(URLConstant.ORDER_LIST, params, callback);
    }

    /**
     * 订单操作（确认收货、延迟发货、提醒发货），返回给用户的提示
     */
    public void orderAction(String url, String orderId, Callback callback) {
        Map<String, String> params = getCommonParams();
        params.put("order_id", orderId);
        getClient().sendPostRequest(url, params, callback);
    }
}
