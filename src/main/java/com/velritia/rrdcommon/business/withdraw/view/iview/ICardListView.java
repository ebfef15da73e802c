/*
 * Callback that receives the card list after each successful fetch by CardListPresenter.
 */
package com.velritia.rrdcommon.business.withdraw.view.iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcommon.business.withdraw.model.CardBean;

import java.util.List;

public interface ICardListView extends IBaseView {

    void onGetCardList(List<CardBean> cardBeanList);
}
