/*
 * Callback giving the withdraw screen the default card, sent only when such a card exists.
 */
package com.velritia.rrdcommon.business.withdraw.view.iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcommon.business.withdraw.model.CardBean;

public interface IWithdrawView extends IBaseView {

    void onGetDefaultCard(CardBean cardBean);
}
