/*
 * Callbacks after a specification choice: goods added, or a buy-now order created with its id.
 */
package com.velritia.rrdcommon.business.goods.view.iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;

public interface ISpecView extends IBaseView {

    void addGoodsSuccess();

    void onBuyNowSuccess(String orderid);
}
