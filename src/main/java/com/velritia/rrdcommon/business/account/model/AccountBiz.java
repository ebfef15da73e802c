package com.velritia.rrdcommon.business.account.model;

import com.velritia.rrdcommon.base.model.BaseBiz;
import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.net.callback.Callback;

import java.util.Map;

/**
 * Wraps the account endpoints. Each method starts from the common token-bearing params, adds its
 * own fields and sends through the shared client, using GET for reads and POST for changes.
 * Results reach the caller only through the Callback.
 */
public class AccountBiz extends BaseBiz {

    /**
     * 获取账号信息
     */
    public void getUserInfo(Callback callback) {
        getClient().sendGetRequest(BaseURLConstant.GET_USER_INFO, getCommonParams(), callback);
    }

    /**
     * 上传头像（图片的 Base64），返回新头像地址
     */
    public void uploadAvatar(String image, Callback callback) {
        // A fresh map comes back on each call, so fields added here never leak into other
        // requests.
        Map<String, String> params = getCommonParams();
        params.put("image", image);
        getClient().sendPostRequest(BaseURLConstant.UPLOAD_AVATAR, params, callback);
    }

    public void modifyNickName(String name, Callback callback) {
        Map<String, String> params = getCommonParams();
        params.put("name", name);
        getClient().sendPostRequest(BaseURLConstant.MODIFY_NICKNAME, params, callback);
    }

    /**
     * 保存地区：省、市编码和显示的地区名
     */
    public void saveArea(String provinceCode, String cityCode, String area, Callback callback) {
        Map<String, String> params = getCommonParams();
        params.put("province_code", provinceCode);
        params.put("city_code", cityCode);
        // The codes and the display name are sent as given; nothing checks that they agree.
        params.put("area", area);
        getClient().sendPostRequest(BaseURLConstant.SAVE_AREA, params, callback);
    }

    /**
     * 最新版本，返回 {"version_name": ...}
     */
    public void getAppVersion(Callback callback) {
        getClient().sendGetRequest(BaseURLConstant.GET_APP_VERSION, getCommonParams(), callback);
    }
}
