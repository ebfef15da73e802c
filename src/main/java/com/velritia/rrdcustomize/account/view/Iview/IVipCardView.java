/*
 * View callback that delivers a single CardInfo once the presenter has loaded it.
 */
package com.velritia.rrdcustomize.account.view.Iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcustomize.account.model.CardInfo;

public interface IVipCardView extends IBaseView {

    void onGetCardInfo(CardInfo cardInfo);
}
