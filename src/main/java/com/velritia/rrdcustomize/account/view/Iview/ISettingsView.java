/*
 * Callbacks the settings presenter uses to return a new avatar, nickname, saved region and latest
 * version name.
 */
package com.velritia.rrdcustomize.account.view.Iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;

public interface ISettingsView extends IBaseView {

    void onAvatarChanged(String avatar);

    void onNickNameChanged(String name);

    void onAreaSaved(String area);

    void onGetVersion(String versionName);
}
