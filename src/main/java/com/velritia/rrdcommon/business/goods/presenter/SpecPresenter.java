/*
 * Backs the spec picker: it can preselect a product before the picker is built and sends
 * add-to-cart or buy-now requests through GoodsBiz. A cart success shows a toast and then calls
 * addGoodsSuccess, a buy-now success passes the order id, and failures only show a toast.
 */
package com.velritia.rrdcommon.business.goods.presenter;

import com.alibaba.fastjson.JSONObject;
import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.business.goods.model.GoodsBiz;
import com.velritia.rrdcommon.business.goods.model.Product;
import com.velritia.rrdcommon.business.goods.view.iview.ISpecView;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.widget.BaseToast;

public class SpecPresenter extends BasePresenter<ISpecView> {

    private GoodsBiz mGoodsBiz = new GoodsBiz();

    /**
     * 预先选中货品（如修改购物车中的规格）
     */
    public void selSpec(String productId, Product product) {
        // Only stores the id on the product; call this before creating a SpecAdapter for it, since
        // the adapter reads selectedId once in its constructor.
        product.setSelectedId(productId);
    }

    public void reqAddGoods(String goodsId, String quantity, String isChecked, String props, String remark) {
        mGoodsBiz.addGoods(goodsId, quantity, isChecked, props, remark, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                BaseToast.showShort("已加入购物车");
                if (getView() != null) {
                    // The toast is shown even if the view is gone; only the view call depends on
                    // getView().
                    getView().addGoodsSuccess();
                }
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
                    getView().onBuyNowSuccess(data.getString("order_id"));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }
}
