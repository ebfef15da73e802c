/*
 * Callbacks a goods-detail screen gets from its presenter: loaded goods info, a failure code and
 * message, request end, specification JSON, and a settled order id.
 */
package com.velritia.rrdcommon.business.goods.view.iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcommon.business.account.model.GoodsInfo;

public interface IGoodsInfoView extends IBaseView {

    void onGetGoodsInfo(GoodsInfo info);

    void onGetFail(int code, String err);

    void onReqStop();

    /**
     * 规格数据（Product 的 JSON）
     */
    void showGoodsSKU(String js_product);

    void onSettlementSuccess(String order_id);
}
