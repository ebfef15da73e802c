/*
 * Keeps the card list in sync after changes. deleteCard removes a card and reloads on success.
 * loadCardList fetches the list, stores it in the BankCardManager singleton, passes it to an
 * attached view, and posts RefreshCardEvent on EventBus. The store and the event do not depend on
 * a view, so loadCardList still takes effect from a presenter without one, as in AddCardPresenter.
 */
package com.velritia.rrdcommon.business.withdraw.presenter;

import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.business.withdraw.model.BankCardManager;
import com.velritia.rrdcommon.business.withdraw.model.CardBean;
import com.velritia.rrdcommon.business.withdraw.model.WithdrawBiz;
import com.velritia.rrdcommon.business.withdraw.view.iview.ICardListView;
import com.velritia.rrdcommon.event.RefreshCardEvent;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.widget.BaseToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CardListPresenter extends BasePresenter<ICardListView> {

    private WithdrawBiz mWithdrawBiz = new WithdrawBiz();

    /**
     * 删除银行卡，成功后重新获取列表
     */
    public void deleteCard(String id) {
        mWithdrawBiz.deleteCard(id, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // A failed delete only shows a toast; the list is not reloaded, so screens keep
                // showing that card.
                loadCardList();
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }

    /**
     * 重新获取银行卡列表存入 BankCardManager，并通知各页面刷新
     */
    public void loadCardList() {
        mWithdrawBiz.getCardList(new Callback<List<CardBean>>() {
            @Override
            public void onSuccess(List<CardBean> data) {
                // The shared store is updated before the event is posted, so subscribers that read
                // BankCardManager on RefreshCardEvent get the new list.
                BankCardManager.getInstance().setCardList(data);
                if (getView() != null) {
                    getView().onGetCardList(data);
                }
                EventBus.getDefault().post(new RefreshCardEvent());
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }
}
