/*
 * Loads the promoter-centre summary and single team orders from MemberBiz and hands each result to
 * the attached view. Both requests follow one pattern. On success the view is called only if it is
 * still attached. On failure the server message is shown as a toast and the view is not called.
 */
package com.velritia.rrdcustomize.account.presenter;

import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.widget.BaseToast;
import com.velritia.rrdcustomize.account.model.MemberBiz;
import com.velritia.rrdcustomize.account.model.TeamOrderBean;
import com.velritia.rrdcustomize.account.model.TweeterInfo;
import com.velritia.rrdcustomize.account.view.Iview.ITweeterView;

public class TweeterPresenter extends BasePresenter<ITweeterView> {

    private MemberBiz mMemberBiz = new MemberBiz();

    public void getTweeterInfo() {
        mMemberBiz.getTweeterInfo(new Callback<TweeterInfo>() {
            @Override
            public void onSuccess(TweeterInfo data) {
                if (getView() != null) {
                    getView().onGetTweeterInfo(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }

    public void getTeamOrder(String id) {
        // The id is passed unchanged as the request's id parameter.
        mMemberBiz.getTeamOrder(id, new Callback<TeamOrderBean>() {
            @Override
            public void onSuccess(TeamOrderBean data) {
                if (getView() != null) {
                    getView().onGetTeamOrder(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }
}
