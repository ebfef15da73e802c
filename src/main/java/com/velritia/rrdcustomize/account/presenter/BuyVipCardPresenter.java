/*
 * Loads the card levels for the purchase screen and carries out a purchase. The order request
 * returns an order_id, which goes to PaymentService for a WeChat payment. The payment result is
 * shown as a toast and broadcast on EventBus. If either request fails, only the server message is
 * shown and the view is not told.
 */
package com.velritia.rrdcustomize.account.presenter;

import com.alibaba.fastjson.JSONObject;
import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.event.WeChatPayResultEvent;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.widget.BaseToast;
import com.velritia.rrdcustomize.account.model.MemberBiz;
import com.velritia.rrdcustomize.account.model.VipCard;
import com.velritia.rrdcustomize.account.view.Iview.IBuyVipCardView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import paystub.PaymentService;

public class BuyVipCardPresenter extends BasePresenter<IBuyVipCardView> {

    private MemberBiz mMemberBiz = new MemberBiz();

    public void getVipCards() {
        mMemberBiz.getVipCards(new Callback<List<VipCard>>() {
            @Override
            public void onSuccess(List<VipCard> data) {
                // The view may have been detached by the time the response arrives, so it is
                // checked in each callback.
                if (getView() != null) {
                    getView().onGetVipCards(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }

    /**
     * 下单后微信支付，支付结果以 WeChatPayResultEvent 通知
     */
    public void buy(String levelId, String monthId) {
        mMemberBiz.buyVipCard(levelId, monthId, new Callback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                PaymentService.pay("wechat", data.getString("order_id"), new PaymentService.Listener() {
                    @Override
                    public void onPayResult(boolean paid) {
                        BaseToast.showShort(paid ? "支付成功" : "支付未完成");
                        // Posted whether or not the payment went through, and the event carries no
                        // result, so listeners cannot tell success from it alone.
                        EventBus.getDefault().post(new WeChatPayResultEvent());
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }
}
