/*
 * Shows an order's shipping details: the ordered goods, the tracking entries, and a carrier name
 * and number that can be copied to the clipboard. initView sets up two vertical lists and a
 * pull-to-refresh layout whose refresh asks the presenter for the order taken from the intent.
 * autoRefresh starts the first load. The presenter answers through onGetSuccess or onGetFail.
 * mLogisticsBean holds the last successful result, and both copy and failure handling depend on
 * whether it is set.
 */
package com.velritia.rrdcommon.business.goods.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.business.goods.adapter.LogisticsAdapter;
import com.velritia.rrdcommon.business.goods.adapter.OrderGoodsAdapter;
import com.velritia.rrdcommon.business.goods.model.LogisticsBean;
import com.velritia.rrdcommon.business.goods.presenter.LogisticsInfoPresenter;
import com.velritia.rrdcommon.business.goods.view.iview.ILogisticsInfoView;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcommon.widget.BaseToast;
import com.velritia.rrdcommon.widget.NoVerticallyScrollManager;
import com.velritia.rrdcommon.widget.refresh.SmartRefreshLayoutWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LogisticsInfoActivity extends BaseActivity<ILogisticsInfoView, LogisticsInfoPresenter> implements ILogisticsInfoView {

    /**
     * These fields are filled by ButterKnife view binding before initView uses them.
     */
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.rv_logistic)
    RecyclerView rvLogistic;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.view_err_parent)
    FrameLayout viewErrParent;
    @BindView(R.id.ll_num)
    View llNum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayoutWrapper refreshLayout;

    OrderGoodsAdapter goodsAdapter;
    LogisticsAdapter logisticsAdapter;

    /**
     * Null until the first successful load. After that it keeps the latest data, which lets a
     * later failed refresh leave that data on screen.
     */
    LogisticsBean mLogisticsBean;


    @Override
    protected LogisticsInfoPresenter createPresenter() {
        return new LogisticsInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected void initView() {
        super.initView();

        // The title text means "logistics information".
        getBaseActionBar().customNavigationBarWithBackBtn("物流信息");


        rvGoods.setLayoutManager(new NoVerticallyScrollManager(this, LinearLayoutManager.VERTICAL));
        goodsAdapter = new OrderGoodsAdapter();
        rvGoods.setAdapter(goodsAdapter);

        rvLogistic.setLayoutManager(new NoVerticallyScrollManager(this, LinearLayoutManager.VERTICAL));
        logisticsAdapter = new LogisticsAdapter();
        rvLogistic.setAdapter(logisticsAdapter);

        //不开启上拉加载
        refreshLayout.setEnableLoadmore(false);
        // orderId is read once and captured by the listener, so every pull-to-refresh requests the
        // same order. If the extra is absent, it is passed on as null.
        final String orderId = getIntent().getStringExtra("orderId");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getLogisticsInfo(orderId);
            }
        });
        // Starts the refresh animation and fires the listener above, so the initial load follows
        // the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onGetSuccess(final LogisticsBean logisticsBean) {
        // A previous failure's error view is hidden and the spinner stopped before new data is
        // shown.
        getErrorHintView().hiddenErrorHintView();
        refreshLayout.finishRefresh();
        llNum.setVisibility(View.VISIBLE);
        mLogisticsBean=logisticsBean;
        // The carrier line appears only when info, the name and the number are all non-null. For
        // example, name A and number 123 display as "A： 123", and any missing piece leaves the
        // text blank.
        if (mLogisticsBean.getInfo()!=null){
            if (mLogisticsBean.getInfo().getLogis_name()==null||mLogisticsBean.getInfo().getLogis_no()==null){
                tvOrderNum.setText("");
            }else {
                tvOrderNum.setText(mLogisticsBean.getInfo().getLogis_name() + "： " + mLogisticsBean.getInfo().getLogis_no());
            }
        }else {
            tvOrderNum.setText("");
        }
        // Goods go in through refreshData and tracking entries through setData.
        goodsAdapter.refreshData(logisticsBean.getGoods());
        logisticsAdapter.setData(logisticsBean.getData());
    }

    @OnClick(R.id.copy)
    public void copy() {
        // The number is copied only when a successful result holds a non-empty one. Otherwise the
        // click does nothing and shows no toast.
        if (mLogisticsBean != null && mLogisticsBean.getInfo() != null) {
            if (!TextUtils.isEmpty(mLogisticsBean.getInfo().getLogis_no())) {
                AppTools.copytoClipboard(this, mLogisticsBean.getInfo().getLogis_no());
                // The toast reads "copied to clipboard".
                BaseToast.showShort("已复制到粘贴板");
            }
        }
    }

    @Override
    public void onGetFail(int errCode, String msg) {
        refreshLayout.finishRefresh();
        // The error view appears only if nothing has loaded yet. After a success, a failed refresh
        // just stops the spinner and keeps the old data. INVISIBLE keeps the number row's layout
        // space.
        if (mLogisticsBean == null) {
            llNum.setVisibility(View.INVISIBLE);
            getErrorHintView().showErrorHintView(viewErrParent, errCode);
        }
    }
}
