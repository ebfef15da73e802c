/*
 * Drives the referee binding screen. getRefereeInfo looks up a referee by account and passes it to
 * the view. bindReferee posts the chosen id with the token of the user given through setUser, if
 * any. That user is written to UserCache only after the bind succeeds, so a newly registered user
 * becomes the logged-in one at that point. Failures from either call are only shown as a toast.
 */
package com.velritia.rrdcommon.business.login.presenter;

import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.business.login.model.LoginBiz;
import com.velritia.rrdcommon.business.login.model.RefereeBean;
import com.velritia.rrdcommon.business.login.model.User;
import com.velritia.rrdcommon.business.login.model.UserCache;
import com.velritia.rrdcommon.business.login.view.iview.IBindRefereeView;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.widget.BaseToast;

public class BindRefereePresenter extends BasePresenter<IBindRefereeView> {

    private LoginBiz mLoginBiz = new LoginBiz();

    /**
     * 刚注册的用户，绑定成功后成为登录用户
     */
    private User mUser;

    public void setUser(User user) {
        mUser = user;
    }

    public void getRefereeInfo(String account) {
        mLoginBiz.getRefereeInfo(account, new Callback<RefereeBean>() {
            @Override
            public void onSuccess(RefereeBean data) {
                if (getView() != null) {
                    getView().onGetRefereeInfo(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }

    public void bindReferee(String id) {
        // Without setUser the token is null, so LoginBiz leaves it out of the request.
        mLoginBiz.bindReferee(id, mUser == null ? null : mUser.getToken(), new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // Saving before notifying the view means the user is already cached by the time
                // onBindSuccess runs.
                if (mUser != null) {
                    UserCache.save(mUser);
                }
                if (getView() != null) {
                    getView().onBindSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }
}
