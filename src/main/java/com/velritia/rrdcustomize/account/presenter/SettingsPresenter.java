/*
 * Runs the settings requests through AccountBiz. On success it first updates the account data held
 * by AccountManager and then tells the view. The nickname change also posts a ModifyUserInfoEvent
 * so other screens can update. Every request uses ToastCallback, so a failure only shows the
 * server message and never reaches the view.
 */
package com.velritia.rrdcustomize.account.presenter;

import com.alibaba.fastjson.JSONObject;
import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.business.account.model.AccountBiz;
import com.velritia.rrdcommon.business.account.model.AccountInfo;
import com.velritia.rrdcommon.business.manager.AccountManager;
import com.velritia.rrdcommon.event.ModifyUserInfoEvent;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.widget.BaseToast;
import com.velritia.rrdcustomize.account.view.Iview.ISettingsView;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：修改后的头像、昵称同时写入缓存的账号信息
 */
public class SettingsPresenter extends BasePresenter<ISettingsView> {

    private AccountBiz mAccountBiz = new AccountBiz();

    /**
     * 失败时提示服务器给的原因
     */
    private abstract static class ToastCallback<T> extends Callback<T> {
        /**
         * Subclasses therefore only need to implement onSuccess.
         */
        @Override
        public void onFailure(int code, String msg) {
            BaseToast.showShort(msg);
        }
    }

    public void uploadAvatar(String image) {
        mAccountBiz.uploadAvatar(image, new ToastCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The cached info is changed only if it exists. With no cached user, the view is
                // still told.
                AccountInfo info = AccountManager.getInstance().getUserInfo();
                if (info != null) {
                    // Stores the avatar value returned by the server, not the image string that
                    // was uploaded.
                    info.setAvatar(data);
                    AccountManager.getInstance().saveUserInfo(info);
                }
                if (getView() != null) {
                    getView().onAvatarChanged(data);
                }
            }
        });
    }

    public void modifyNickName(final String name) {
        mAccountBiz.modifyNickName(name, new ToastCallback<String>() {
            @Override
            public void onSuccess(String data) {
                AccountInfo info = AccountManager.getInstance().getUserInfo();
                if (info != null) {
                    // Stores the local name, since the server reply is not used here.
                    info.setName(name);
                    AccountManager.getInstance().saveUserInfo(info);
                }
                // Posted before the view is told. Only the nickname is set on the event.
                ModifyUserInfoEvent event = new ModifyUserInfoEvent(false);
                event.setNickName(name);
                EventBus.getDefault().post(event);
                if (getView() != null) {
                    getView().onNickNameChanged(name);
                }
            }
        });
    }

    public void saveArea(String provinceCode, String cityCode, final String area) {
        mAccountBiz.saveArea(provinceCode, cityCode, area, new ToastCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Only the area text is cached. The province and city codes go to the server
                // alone.
                AccountManager.getInstance().saveRegion(area);
                if (getView() != null) {
                    getView().onAreaSaved(area);
                }
            }
        });
    }

    public void checkVersion() {
        mAccountBiz.getAppVersion(new ToastCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (getView() != null) {
                    // Only version_name is read from the response, and the view receives just that
                    // string.
                    getView().onGetVersion(data.getString("version_name"));
                }
            }
        });
    }
}
