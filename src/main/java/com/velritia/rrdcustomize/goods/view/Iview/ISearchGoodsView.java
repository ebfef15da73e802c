/*
 * Exposes the widgets that SearchGoodsPresenter updates directly, so the presenter can fill the
 * adapter and finish the refresh layout itself.
 */
package com.velritia.rrdcustomize.goods.view.Iview;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velritia.rrdcommon.base.view.iview.IListView;
import com.velritia.rrdcommon.widget.ezrecyclerview.EZRecyclerView;

public interface ISearchGoodsView extends IListView {

    /**
     * 一次刷新或加载结束
     */
    void onRefreshComplete();

    /**
     * Receives the SKU response string for the goods whose cart icon was tapped.
     */
    void showGoodsSKU(String jsProduct);

    View getErrorHintParent();

    SmartRefreshLayout getRefreshLayout();

    EZRecyclerView.EZAdapter getEzAdapter();
}
