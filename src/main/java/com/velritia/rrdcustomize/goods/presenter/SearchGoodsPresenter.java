/*
 * Requests goods lists and a goods SKU through GoodsBiz and writes the results straight into the
 * view's adapter, refresh layout and error hint. The callbacks cast the view to BaseActivity and
 * its refresh layout to SmartRefreshLayoutWrapper, so both casts must hold. Subclasses change
 * which goods are returned by overriding getDiscount.
 */
package com.velritia.rrdcustomize.goods.presenter;

import android.view.ViewGroup;

import com.velritia.rrdcommon.widget.refresh.SmartRefreshLayoutWrapper;
import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.business.account.model.GoodsInfo;
import com.velritia.rrdcommon.business.goods.model.GoodsBiz;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.widget.BaseToast;
import com.velritia.rrdcustomize.goods.view.Iview.ISearchGoodsView;

import java.util.List;

public class SearchGoodsPresenter extends BasePresenter<ISearchGoodsView> {

    /**
     * Protected so subclasses can make other goods calls through the same instance.
     */
    protected GoodsBiz mGoodsBiz = new GoodsBiz();

    /**
     * 只要当前满减活动的商品时为 "1"
     */
    protected String getDiscount() {
        // Default flag sent with every list request; AddGoodsPresenter overrides it to return "1".
        return "0";
    }

    /**
     * 商品列表：刷新时替换列表，否则追加；不足一页时没有更多数据；刷新失败显示错误提示
     */
    @SuppressWarnings("unchecked")
    public void reqGoodsList(final boolean isRefresh, String isLatest, String title, String sortType, String sortDirection,
                             int offset, final int limit) {
        // The caller supplies offset and limit; this presenter keeps no paging state of its own.
        mGoodsBiz.getGoodsList(isLatest, title, sortType, sortDirection, offset, limit, getDiscount(), new Callback<List<GoodsInfo>>() {
            @Override
            public void onSuccess(List<GoodsInfo> data) {
                ISearchGoodsView view = getView();
                if (view == null) {
                    return;
                }
                ((BaseActivity) view).getErrorHintView().hiddenErrorHintView();
                if (isRefresh) {
                    view.getEzAdapter().setData(data);
                } else {
                    view.getEzAdapter().addData(data);
                }
                ((SmartRefreshLayoutWrapper) view.getRefreshLayout()).finishPage(isRefresh, data == null || data.size() < limit);
                view.onRefreshComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                ISearchGoodsView view = getView();
                if (view == null) {
                    return;
                }
                // Only a failed refresh shows the error view; a failed load-more just stops the
                // footer and keeps the list.
                if (isRefresh) {
                    view.getRefreshLayout().finishRefresh();
                    ((BaseActivity) view).getErrorHintView().showErrorHintView((ViewGroup) view.getErrorHintParent(), code);
                } else {
                    view.getRefreshLayout().finishLoadmore();
                }
                // onRefreshComplete runs after both success and failure, so the view can always
                // finish its own state.
                view.onRefreshComplete();
            }
        });
    }

    public void reqGoodsSKU(String goodsId) {
        mGoodsBiz.getGoodsSKU(goodsId, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showGoodsSKU(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }
}
