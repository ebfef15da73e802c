/*
 * Points screen built on RecordListActivity. It supplies a presenter bound to the credit-records
 * endpoint and its own adapter; a refresh replaces the list and a load-more appends to it.
 */
package com.velritia.rrdcustomize.account.view.activity;

import android.support.v7.widget.RecyclerView;

import com.velritia.rrdcustomize.account.model.Integral;
import com.velritia.rrdcustomize.account.presenter.RecordListPresenter;
import com.velritia.rrdcustomize.account.view.adapter.IntegralListAdapter;
import com.velritia.rrdcustomize.main.constant.URLConstant;

import java.util.List;

/**
 * 积分：积分明细
 */
public class IntegralActivity extends RecordListActivity<Integral> {

    /**
     * The single instance returned by createAdapter and updated by showRecords.
     */
    private IntegralListAdapter mAdapter = new IntegralListAdapter();

    @Override
    protected RecordListPresenter<Integral> createPresenter() {
        return new RecordListPresenter<>(URLConstant.CREDIT_RECORDS, Integral.class);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return mAdapter;
    }

    @Override
    protected void initView() {
        super.initView();
        getBaseActionBar().customNavigationBarWithBackBtn("积分");
        // This screen has no withdraw button; only the label differs from the balance screen.
        txtTotalLabel.setText("我的积分");
    }

    @Override
    protected void showRecords(boolean isRefresh, List<Integral> list) {
        if (isRefresh) {
            mAdapter.setData(list);
        } else {
            mAdapter.addData(list);
        }
    }
}
