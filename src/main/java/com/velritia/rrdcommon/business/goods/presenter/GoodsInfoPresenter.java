/*
 * Connects the goods detail screen to GoodsBiz: it fetches detail and spec data, adds to the cart
 * and places immediate orders. Detail results go to the view followed by onReqStop, and spec JSON
 * is handed over raw. Cart results only produce toasts, and a buy-now success passes the new order
 * id to the view. View calls are skipped whenever getView() returns null.
 */
package com.velritia.rrdcommon.business.goods.presenter;

import com.alibaba.fastjson.JSONObject;
import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.business.account.model.GoodsInfo;
import com.velritia.rrdcommon.business.goods.model.GoodsBiz;
import com.velritia.rrdcommon.business.goods.view.iview.IGoodsInfoView;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.widget.BaseToast;

public class GoodsInfoPresenter extends BasePresenter<IGoodsInfoView> {

    private GoodsBiz mGoodsBiz = new GoodsBiz();

    public void getGoodsInfo(String goodsId) {
        mGoodsBiz.getGoodsInfo(goodsId, new Callback<GoodsInfo>() {
            @Override
            public void onSuccess(GoodsInfo data) {
                // onReqStop comes after the data or error on both paths, so a loading state can
                // end once the screen has the outcome.
                if (getView() != null) {
                    getView().onGetGoodsInfo(data);
                    getView().onReqStop();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    getView().onGetFail(code, msg);
                    getView().onReqStop();
                }
            }
        });
    }

    public void reqGoodsSKU(String goodsId) {
        mGoodsBiz.getGoodsSKU(goodsId, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    // The spec payload stays an unparsed string; parsing it is left to the view.
                    getView().showGoodsSKU(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures here only toast the message; the view gets no call.
                BaseToast.showShort(msg);
            }
        });
    }

    public void reqAddGoods(String goodsId, String quantity, String isChecked, String props, String remark) {
        mGoodsBiz.addGoods(goodsId, quantity, isChecked, props, remark, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // The view is not told about cart success or failure.
                BaseToast.showShort("已加入购物车");
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }

    public void buyNow(String goodsId, String quantity, String props, String remark) {
        mGoodsBiz.buyNow(goodsId, quantity, props, remark, new Callback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (getView() != null) {
                    // Reads order_id from the response object as a string.
                    getView().onSettlementSuccess(data.getString("order_id"));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }
}
