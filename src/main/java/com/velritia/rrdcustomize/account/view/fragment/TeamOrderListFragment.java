/*
 * One tab of the team order list, configured by the type and status arguments stored in
 * newInstance. Because the endpoint includes those arguments as query parameters, the presenter is
 * built in initView rather than by createPresenter, and it is attached by hand. Refresh and
 * load-more come from the refresh layout through refreshList and loadList, and results return
 * through the IRecordListView callbacks, which ignore the total. A failed refresh shows this tab's
 * own error hint; a failed load-more only closes the indicator.
 */
package com.velritia.rrdcustomize.account.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.velritia.rrdcommon.base.view.fragment.BaseFragment;
import com.velritia.rrdcommon.base.view.iview.IListView;
import com.velritia.rrdcommon.widget.ErrorHintView;
import com.velritia.rrdcommon.widget.refresh.SmartRefreshLayoutWrapper;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.model.TeamOrderBean;
import com.velritia.rrdcustomize.account.presenter.RecordListPresenter;
import com.velritia.rrdcustomize.account.view.Iview.IRecordListView;
import com.velritia.rrdcustomize.account.view.adapter.TeamOrderListAdapter;
import com.velritia.rrdcustomize.main.constant.URLConstant;

import java.util.List;

/**
 * 团队订单列表：type 1 我的团队、2 下级团队；status -1 全部、0 待结算、1 已结算
 */
public class TeamOrderListFragment extends BaseFragment<IRecordListView<TeamOrderBean>, RecordListPresenter<TeamOrderBean>>
        implements IRecordListView<TeamOrderBean>, IListView {

    SmartRefreshLayoutWrapper refreshLayout;
    TeamOrderListAdapter orderListAdapter;
    // 每个 tab 有自己的加载失败提示
    ErrorHintView mErrorHintView;

    /**
     * Both values are stored as strings and later appended to the URL as given, e.g. type "1" and
     * status "-1" give TWEETER_ORDERS?type=1&status=-1.
     */
    public static TeamOrderListFragment newInstance(String type, String status) {
        TeamOrderListFragment fragment = new TeamOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // 页面参数此时才有，Presenter 在这里创建
        mPresenter = new RecordListPresenter<>(URLConstant.TWEETER_ORDERS + "?type=" + getArguments().getString("type")
                + "&status=" + getArguments().getString("status"), TeamOrderBean.class);
        // Attached manually so that presenter callbacks reach this fragment.
        mPresenter.attachView(this);
        refreshLayout = (SmartRefreshLayoutWrapper) getView().findViewById(R.id.refresh_layout);
        mErrorHintView = new ErrorHintView(getContext());
        RecyclerView listOrder = (RecyclerView) getView().findViewById(R.id.list_order);
        listOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        orderListAdapter = new TeamOrderListAdapter();
        listOrder.setAdapter(orderListAdapter);
        refreshLayout.setupRefreshAndLoadListener(this);
        // Starts loading the first page as soon as the view is wired.
        refreshLayout.autoRefresh();
    }

    @Override
    public void refreshList() {
        mPresenter.getRecords(true);
    }

    @Override
    public void loadList() {
        mPresenter.getRecords(false);
    }

    @Override
    public void onGetRecords(boolean isRefresh, String total, List<TeamOrderBean> list, boolean noMore) {
        mErrorHintView.hiddenErrorHintView();
        // A refresh replaces the adapter's list; a load-more appends to it.
        if (isRefresh) {
            orderListAdapter.refreshData(list);
        } else {
            orderListAdapter.addData(list);
        }
        refreshLayout.finishPage(isRefresh, noMore);
    }

    @Override
    public void onGetRecordsFail(boolean isRefresh, int errCode) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            // The error parent is looked up in this fragment's view on each failure.
            mErrorHintView.showErrorHintView(
                    (FrameLayout) getView().findViewById(R.id.view_err_parent), errCode);
        } else {
            refreshLayout.finishLoadmore();
        }
    }
}
