/*
 * Backs the withdraw screen. Attaching a view triggers a card-list fetch, whose result is stored
 * in BankCardManager. The default card from that store becomes withdrawCard, and the view is told
 * about it. withdraw then submits the amount against that card's id and, on success, posts
 * FinishCardListEvent. withdrawCard is a public field, so code outside can also replace it.
 */
package com.velritia.rrdcommon.business.withdraw.presenter;

import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.business.withdraw.model.BankCardManager;
import com.velritia.rrdcommon.business.withdraw.model.CardBean;
import com.velritia.rrdcommon.business.withdraw.model.WithdrawBiz;
import com.velritia.rrdcommon.business.withdraw.view.iview.IWithdrawView;
import com.velritia.rrdcommon.event.FinishCardListEvent;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.widget.BaseToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WithdrawPresenter extends BasePresenter<IWithdrawView> {

    /**
     * 提现到的银行卡
     */
    public CardBean withdrawCard;

    private WithdrawBiz mWithdrawBiz = new WithdrawBiz();

    /**
     * 页面打开时获取银行卡列表
     */
    @Override
    public void attachView(IWithdrawView view) {
        super.attachView(view);
        // Fetching on attach means every attach reloads the cards and resets withdrawCard to the
        // default.
        getCardList();
    }

    /**
     * 获取银行卡列表存入 BankCardManager，默认卡作为提现卡
     */
    public void getCardList() {
        mWithdrawBiz.getCardList(new Callback<List<CardBean>>() {
            @Override
            public void onSuccess(List<CardBean> data) {
                BankCardManager.getInstance().setCardList(data);
                // When the store has no default card, withdrawCard becomes null and the view gets
                // no callback; withdraw then stops with a toast.
                withdrawCard = BankCardManager.getInstance().getDefaultCard();
                if (withdrawCard != null && getView() != null) {
                    getView().onGetDefaultCard(withdrawCard);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }

    public void withdraw(String amount) {
        // 银行卡都已删除时没有提现卡
        if (withdrawCard == null) {
            BaseToast.showShort("请先添加银行卡");
            return;
        }
        // Success only shows a toast and posts the event; withdrawCard stays set for a later
        // request.
        mWithdrawBiz.withdraw(amount, withdrawCard.getId(), new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                BaseToast.showShort("提现申请已提交");
                EventBus.getDefault().post(new FinishCardListEvent());
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }
}
