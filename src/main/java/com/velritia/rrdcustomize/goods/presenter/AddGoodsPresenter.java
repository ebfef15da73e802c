/*
 * Narrows the inherited goods search to the current discount activity by overriding the discount
 * flag, and fetches the activity itself for the page header.
 */
package com.velritia.rrdcustomize.goods.presenter;

import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.widget.BaseToast;
import com.velritia.rrdcustomize.goods.model.DiscountActivity;
import com.velritia.rrdcustomize.goods.view.Iview.IAddGoodsView;

/**
 * 凑单：当前满减活动和它的商品
 */
public class AddGoodsPresenter extends SearchGoodsPresenter {

    @Override
    protected String getDiscount() {
        // reqGoodsList in the parent sends this value, so every list request from this presenter
        // asks for activity goods only.
        return "1";
    }

    public void getDiscountActivity() {
        mGoodsBiz.getDiscountActivity(new Callback<DiscountActivity>() {
            @Override
            public void onSuccess(DiscountActivity data) {
                // If the view has detached before the response, the data is dropped; a failure
                // still shows a toast.
                if (getView() != null) {
                    ((IAddGoodsView) getView()).onGetDiscountActivity(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }
}
