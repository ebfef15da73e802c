/*
 * View callback that receives the purchasable VIP cards once the presenter has loaded them.
 */
package com.velritia.rrdcustomize.account.view.Iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcustomize.account.model.VipCard;

import java.util.List;

public interface IBuyVipCardView extends IBaseView {

    void onGetVipCards(List<VipCard> cards);
}
