/*
 * Sends the member-centre requests through the client from BaseBiz. Each request starts from
 * getCommonParams and adds only its own keys, and each result goes to the caller's Callback.
 * buyVipCard is the one POST; the rest are GETs.
 */
package com.velritia.rrdcustomize.account.model;

import com.velritia.rrdcommon.base.model.BaseBiz;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcustomize.main.constant.URLConstant;

import java.util.Map;

/**
 * 推客和会员卡
 */
public class MemberBiz extends BaseBiz {

    public void getTweeterInfo(Callback callback) {
        getClient().sendGetRequest(URLConstant.TWEETER_INFO, getCommonParams(), callback);
    }

    public void getTeamOrder(String id, Callback callback) {
        Map<String, String> params = getCommonParams();
        // The team order is selected by this id, added on top of the common keys.
        params.put("id", id);
        getClient().sendGetRequest(URLConstant.TWEETER_ORDER, params, callback);
    }

    public void getCardInfo(Callback callback) {
        getClient().sendGetRequest(URLConstant.VIP_CARD, getCommonParams(), callback);
    }

    public void getVipCards(Callback callback) {
        getClient().sendGetRequest(URLConstant.VIP_LEVELS, getCommonParams(), callback);
    }

    /**
     * 下会员卡订单，返回 {"order_id": ...}
     */
    public void buyVipCard(String levelId, String monthId, Callback callback) {
        Map<String, String> params = getCommonParams();
        params.put("level_id", levelId);
        params.put("month_id", monthId);
        getClient().sendPostRequest(URLConstant.VIP_ORDER, params, callback);
    }
}
