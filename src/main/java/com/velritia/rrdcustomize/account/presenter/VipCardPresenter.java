/*
 * Fetches the user's card information and passes it to the attached view. On failure only a toast
 * with the server message appears, so the view keeps whatever it showed before.
 */
package com.velritia.rrdcustomize.account.presenter;

import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.widget.BaseToast;
import com.velritia.rrdcustomize.account.model.CardInfo;
import com.velritia.rrdcustomize.account.model.MemberBiz;
import com.velritia.rrdcustomize.account.view.Iview.IVipCardView;

public class VipCardPresenter extends BasePresenter<IVipCardView> {

    private MemberBiz mMemberBiz = new MemberBiz();

    public void getCardInfo() {
        mMemberBiz.getCardInfo(new Callback<CardInfo>() {
            @Override
            public void onSuccess(CardInfo data) {
                if (getView() != null) {
                    getView().onGetCardInfo(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }
}
