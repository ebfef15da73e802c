/*
 * Builds request parameters for goods, cart, checkout and logistics calls and sends them through
 * the base client. Each method starts from getCommonParams() and adds its own keys. It then sends
 * a GET for reads, or a POST for addGoods and buyNow. The Callback supplied by the caller receives
 * the outcome, and its type parameter decides the parsed result.
 */
package com.velritia.rrdcommon.business.goods.model;

import com.velritia.rrdcommon.base.model.BaseBiz;
import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.net.callback.Callback;

import java.util.Map;

public class GoodsBiz extends BaseBiz {

    /**
     * 商品详情
     */
    public void getGoodsInfo(String goodsId, Callback callback) {
        Map<String, String> params = getCommonParams();
        // The detail and SKU requests send the same single id key and differ only in the endpoint.
        params.put("id", goodsId);
        getClient().sendGetRequest(BaseURLConstant.GET_GOODS_INFO, params, callback);
    }

    /**
     * 商品规格（Product 的 JSON）
     */
    public void getGoodsSKU(String goodsId, Callback callback) {
        Map<String, String> params = getCommonParams();
        params.put("id", goodsId);
        getClient().sendGetRequest(BaseURLConstant.GET_GOODS_SKU, params, callback);
    }

    /**
     * 商品列表：按标题搜索、排序、分页；discount 为 "1" 时只要当前满减活动的商品
     */
    public void getGoodsList(String isLatest, String title, String sortType, String sortDirection, int offset, int limit,
                             String discount, Callback callback) {
        Map<String, String> params = getCommonParams();
        params.put("is_latest", isLatest);
        params.put("title", title);
        params.put("sort_type", sortType);
        params.put("sort_direction", sortDirection);
        // Paging numbers are sent as decimal strings, e.g. offset 20 and limit 10 give "20" and
        // "10".
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        params.put("discount", discount);
        getClient().sendGetRequest(BaseURLConstant.GET_GOODS_LIST, params, callback);
    }

    /**
     * 当前的满减活动
     */
    public void getDiscountActivity(Callback callback) {
        // No extra keys: only the common parameters are sent.
        getClient().sendGetRequest(BaseURLConstant.GET_DISCOUNT_ACTIVITY, getCommonParams(), callback);
    }

    /**
     * 订单的物流
     */
    public void getLogistics(String orderId, Callback callback) {
        Map<String, String> params = getCommonParams();
        params.put("order_id", orderId);
        getClient().sendGetRequest(BaseURLConstant.GET_LOGISTICS, params, callback);
    }

    /**
     * 加入购物车
     */
    public void addGoods(String goodsId, String quantity, String isChecked, String props, String remark, Callback callback) {
        // Shares goodsParams with buyNow; only the cart call adds is_checked.
        Map<String, String> params = goodsParams(goodsId, quantity, props, remark);
        params.put("is_checked", isChecked);
        getClient().sendPostRequest(BaseURLConstant.ADD_CART, params, callback);
    }

    /**
     * 立即购买，返回 {"order_id": ...}
     */
    public void buyNow(String goodsId, String quantity, String props, String remark, Callback callback) {
        getClient().sendPostRequest(BaseURLConstant.BUY_NOW, goodsParams(goodsId, quantity, props, remark), callback);
    }

    /**
     * Null props or remark are sent as empty strings, so both keys are always present; goodsId and
     * quantity are put as given.
     */
    private Map<String, String> goodsParams(String goodsId, String quantity, String props, String remark) {
        Map<String, String> params = getCommonParams();
        params.put("goods_id", goodsId);
        params.put("quantity", quantity);
        params.put("props", props == null ? "" : props);
        params.put("remark", remark == null ? "" : remark);
        return params;
    }
}
