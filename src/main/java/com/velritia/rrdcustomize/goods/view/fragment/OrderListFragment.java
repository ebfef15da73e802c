/*
 * Shows the orders of one status passed in through newInstance, which OrderListPresenter loads in
 * pages on pull-to-refresh and load-more. Presenter results replace or extend the adapter and
 * close the refresh layout, and a failed refresh shows this fragment's own error hint. Order
 * buttons either open the logistics page or run a server action; an action that changes the order
 * then refreshes the list.
 */
package com.velritia.rrdcustomize.goods.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.velritia.rrdcommon.base.view.fragment.BaseFragment;
import com.velritia.rrdcommon.base.view.iview.IListView;
import com.velritia.rrdcommon.business.goods.view.activity.LogisticsInfoActivity;
import com.velritia.rrdcommon.widget.BaseToast;
import com.velritia.rrdcommon.widget.ErrorHintView;
import com.velritia.rrdcommon.widget.refresh.SmartRefreshLayoutWrapper;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.goods.model.OrderBean;
import com.velritia.rrdcustomize.goods.presenter.OrderListPresenter;
import com.velritia.rrdcustomize.goods.view.Iview.IOrderListView;
import com.velritia.rrdcustomize.goods.view.adapter.OrderListAdapter;

import java.util.List;

/**
 * 某个状态的订单列表：下拉刷新、上拉加载，订单按钮的操作
 */
public class OrderListFragment extends BaseFragment<IOrderListView, OrderListPresenter>
        implements IOrderListView, IListView, OrderListAdapter.OnItemClickListener {

    SmartRefreshLayoutWrapper refreshLayout;
    FrameLayout viewErrParent;
    // 每个 tab 有自己的加载失败提示
    ErrorHintView mErrorHintView;
    OrderListAdapter orderListAdapter;
    /**
     * Read from the arguments in initView and sent with every list request.
     */
    private String status;

    /**
     * Use this instead of the constructor, so the status is kept in the arguments bundle and
     * survives re-creation of the fragment.
     */
    public static OrderListFragment newInstance(String status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        status = getArguments().getString("status");
        // Views are found through getView, so this relies on initView running after the fragment's
        // view exists.
        refreshLayout = (SmartRefreshLayoutWrapper) getView().findViewById(R.id.refresh_layout);
        viewErrParent = (FrameLayout) getView().findViewById(R.id.view_err_parent);
        // Created in code rather than from the layout; it is shown inside viewErrParent only when
        // a refresh fails.
        mErrorHintView = new ErrorHintView(getContext());
        RecyclerView listOrder = (RecyclerView) getView().findViewById(R.id.list_order);
        listOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        orderListAdapter = new OrderListAdapter();
        orderListAdapter.setOnClickListener(this);
        listOrder.setAdapter(orderListAdapter);
        // The layout calls refreshList and loadList on this fragment, which is why the fragment
        // implements IListView.
        refreshLayout.setupRefreshAndLoadListener(this);
        // The first load is a refresh, so it starts at offset 0.
        refreshLayout.autoRefresh();
    }

    @Override
    public void refreshList() {
        // A refresh asks for offset 0, and the presenter tracks the offset for later loads.
        mPresenter.getOrderList(status, true);
    }

    @Override
    public void loadList() {
        mPresenter.getOrderList(status, false);
    }

    @Override
    public void onGetOrderList(boolean isRefresh, List<OrderBean> orders, boolean noMore) {
        // Any successful page clears the error hint left by a previous failed refresh.
        mErrorHintView.hiddenErrorHintView();
        if (isRefresh) {
            orderListAdapter.refreshData(orders);
        } else {
            orderListAdapter.addData(orders);
        }
        // noMore closes load-more when the page was shorter than the page size.
        refreshLayout.finishPage(isRefresh, noMore);
    }

    @Override
    public void onGetOrderFail(boolean isRefresh, int errCode) {
        // A failed refresh leaves the adapter untouched and shows the error hint; a failed
        // load-more only stops the footer.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            mErrorHintView.showErrorHintView(viewErrParent, errCode);
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onOrderAction(String msg, boolean changed) {
        BaseToast.showShort(msg);
        if (changed) {
            // Receipt and delay change the order, so the list reloads through the layout, which
            // also resets paging to offset 0.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onItemClick(OrderBean orderBean) {
    }

    @Override
    public void onActionBtnClick(int btnType, OrderBean order) {
        // Type 5 opens logistics here. Every other type goes to the presenter, where any value
        // other than 1 or 2 becomes a remind request.
        if (btnType == 5) {
            Intent intent = new Intent(getContext(), LogisticsInfoActivity.class);
            intent.putExtra("orderId", order.getOrder_id());
            startActivity(intent);
        } else {
            mPresenter.orderAction(btnType, order);
        }
    }
}
