/*
 * Loads the orders of one status page by page and runs the order buttons' server actions,
 * reporting results to IOrderListView. The next offset lives in mOffset and moves forward only on
 * success, so a failed load-more retries the same page.
 */
package com.velritia.rrdcustomize.goods.presenter;

import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.widget.BaseToast;
import com.velritia.rrdcustomize.goods.model.OrderBean;
import com.velritia.rrdcustomize.goods.model.OrderBiz;
import com.velritia.rrdcustomize.goods.view.Iview.IOrderListView;
import com.velritia.rrdcustomize.main.constant.URLConstant;

import java.util.List;

/**
 * 订单列表，每页 20 条；订单操作
 */
public class OrderListPresenter extends BasePresenter<IOrderListView> {

    private static final int PAGE_SIZE = 20;

    private OrderBiz mOrderBiz = new OrderBiz();
    /**
     * Offset of the next page. A refresh requests offset 0 and then sets this to the size of the
     * refreshed page.
     */
    private int mOffset;

    public void getOrderList(String status, final boolean isRefresh) {
        final int offset = isRefresh ? 0 : mOffset;
        mOrderBiz.getOrderList(status, offset, PAGE_SIZE, new Callback<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> data) {
                // For example, loading from offset 20 and receiving 20 orders sets 40, while a
                // short page of 7 makes noMore true.
                mOffset = offset + data.size();
                if (getView() != null) {
                    getView().onGetOrderList(isRefresh, data, data.size() < PAGE_SIZE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    getView().onGetOrderFail(isRefresh, code);
                }
            }
        });
    }

    /**
     * 1 确认收货，2 延迟发货，3 提醒发货
     */
    public void orderAction(int btnType, OrderBean order) {
        // Any btnType other than 1 or 2 maps to the remind URL.
        String url = btnType == 1 ? URLConstant.ORDER_RECEIPT : btnType == 2 ? URLConstant.ORDER_DELAY_SEND : URLConstant.ORDER_REMIND;
        // Only reminding leaves the order unchanged, so the view refreshes after a receipt or
        // delay but not after a remind.
        final boolean changes = btnType != 3;
        mOrderBiz.orderAction(url, order.getOrder_id(), new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().onOrderAction(data, changes);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }
}
