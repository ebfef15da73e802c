/*
 * Adds the referee fields to the shared common parameters from BaseBiz and hands them to the HTTP
 * client. One call is a GET lookup by account, the other a POST that binds a referee id.
 */
package com.velritia.rrdcommon.business.login.model;

import com.velritia.rrdcommon.base.model.BaseBiz;
import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.net.callback.Callback;

import java.util.Map;

public class LoginBiz extends BaseBiz {

    /**
     * 按会员号查推荐人，"0" 为默认推荐人
     */
    public void getRefereeInfo(String account, Callback callback) {
        Map<String, String> params = getCommonParams();
        params.put("account", account);
        getClient().sendGetRequest(BaseURLConstant.GET_REFEREE_INFO, params, callback);
    }

    /**
     * 绑定推荐人；token 为空时使用当前登录用户
     */
    public void bindReferee(String id, String token, Callback callback) {
        Map<String, String> params = getCommonParams();
        params.put("id", id);
        // A null token leaves the key out of the request entirely; an empty string would still be
        // sent as an empty token value.
        if (token != null) {
            params.put("token", token);
        }
        getClient().sendPostRequest(BaseURLConstant.BIND_REFEREE, params, callback);
    }
}
