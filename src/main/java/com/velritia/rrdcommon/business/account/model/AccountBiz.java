package com.velritia.rrdcommon.business.account.model;

import com.velritia.rrdcommon.base.model.BaseBiz;
import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.net.callback.Callback;

public class AccountBiz extends BaseBiz {

    /**
     * 获取账号信息
     */
    public void getUserInfo(Callback callback) {
        getClient().sendGetRequest(BaseURLConstant.GET_USER_INFO, getCommonParams(), callback);
    }
}
