/*
 * Callbacks for an account-info request: the result (null on failure) and a notice that the
 * request ended.
 */
package com.velritia.rrdcommon.business.account.view.iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcommon.business.account.model.AccountInfo;

public interface IMineView extends IBaseView {

    /**
     * 账号信息，请求失败时为 null
     */
    void onGetUserInfo(AccountInfo info);

    /**
     * 请求结束（成功或失败）
     */
    void onReqStop();
}
