/*
 * Fetches an order's logistics through GoodsBiz and forwards either the parsed LogisticsBean or
 * the error code and message to the view, dropping them when getView() returns null. Unlike the
 * goods presenters, it shows no toast, so showing errors is up to the view.
 */
package com.velritia.rrdcommon.business.goods.presenter;

import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.business.goods.model.GoodsBiz;
import com.velritia.rrdcommon.business.goods.model.LogisticsBean;
import com.velritia.rrdcommon.business.goods.view.iview.ILogisticsInfoView;
import com.velritia.rrdcommon.net.callback.Callback;

public class LogisticsInfoPresenter extends BasePresenter<ILogisticsInfoView> {

    private GoodsBiz mGoodsBiz = new GoodsBiz();

    public void getLogisticsInfo(String orderId) {
        mGoodsBiz.getLogistics(orderId, new Callback<LogisticsBean>() {
            @Override
            public void onSuccess(LogisticsBean data) {
                if (getView() != null) {
                    getView().onGetSuccess(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    getView().onGetFail(code, msg);
                }
            }
        });
    }
}
