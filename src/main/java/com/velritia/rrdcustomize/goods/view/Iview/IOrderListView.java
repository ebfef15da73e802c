/*
 * Callbacks from OrderListPresenter to an order list page.
 */
package com.velritia.rrdcustomize.goods.view.Iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcustomize.goods.model.OrderBean;

import java.util.List;

public interface IOrderListView extends IBaseView {

    /**
     * noMore is true when the page held fewer orders than the page size, which closes load-more.
     */
    void onGetOrderList(boolean isRefresh, List<OrderBean> orders, boolean noMore);

    void onGetOrderFail(boolean isRefresh, int errCode);

    /**
     * 订单操作完成，changed 时订单已变化
     */
    void onOrderAction(String msg, boolean changed);
}
