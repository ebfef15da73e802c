package com.velritia.rrdcommon.business.account.presenter;

import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.business.account.model.AccountBiz;
import com.velritia.rrdcommon.business.account.model.AccountInfo;
import com.velritia.rrdcommon.business.account.view.iview.IMineView;
import com.velritia.rrdcommon.net.callback.Callback;

/**
 * Requests account info through AccountBiz, hands the result to the attached IMineView, then
 * signals that the request has stopped.
 */
public class MinePresenter extends BasePresenter<IMineView> {

    private AccountBiz mAccountBiz = new AccountBiz();

    public void getUserInfo() {
        mAccountBiz.getUserInfo(new Callback<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo data) {
                // The response can arrive after detachView, so each callback checks the view and
                // drops the result when it is gone.
                if (getView() != null) {
                    getView().onGetUserInfo(data);
                    getView().onReqStop();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // 失败时界面显示缓存的账号信息
                if (getView() != null) {
                    getView().onGetUserInfo(null);
                    // Both paths end with onReqStop, so the view leaves its request state whether
                    // or not the call succeeded.
                    getView().onReqStop();
                }
            }
        });
    }
}
