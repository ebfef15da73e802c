/*
 * Builds the three message requests from the common parameters plus at most one extra key. Unread
 * status and the list go out as GET, and marking a message read goes out as POST. Answers go
 * straight to the caller's Callback.
 */
package com.velritia.rrdcustomize.message.model;

import com.velritia.rrdcommon.base.model.BaseBiz;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcustomize.main.constant.URLConstant;

import java.util.Map;

public class MessageBiz extends BaseBiz {

    /**
     * 是否有未读消息："1" 有
     */
    public void getMessageStatus(Callback callback) {
        getClient().sendGetRequest(URLConstant.MESSAGE_STATUS, getCommonParams(), callback);
    }

    /**
     * 消息列表，type 为 remind（提醒）或 ad（消息）
     */
    public void getMessageList(String type, Callback callback) {
        Map<String, String> params = getCommonParams();
        // type selects the list, so the same call serves both the remind and the ad fragments.
        params.put("type", type);
        getClient().sendGetRequest(URLConstant.MESSAGE_LIST, params, callback);
    }

    public void readMessage(String id, Callback callback) {
        Map<String, String> params = getCommonParams();
        params.put("id", id);
        getClient().sendPostRequest(URLConstant.MESSAGE_READ, params, callback);
    }
}
