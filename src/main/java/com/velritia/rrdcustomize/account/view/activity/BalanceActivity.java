/*
 * Balance screen built on RecordListActivity. It supplies a presenter bound to the balance-records
 * endpoint, its own adapter, and the logic that replaces or appends each page. It also shows a
 * withdraw button that passes the displayed total on to the withdraw screen.
 */
package com.velritia.rrdcustomize.account.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velritia.rrdcommon.business.withdraw.view.activity.WithdrawActivity;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.model.Balance;
import com.velritia.rrdcustomize.account.presenter.RecordListPresenter;
import com.velritia.rrdcustomize.account.view.adapter.BalanceListAdapter;
import com.velritia.rrdcustomize.main.constant.URLConstant;

import java.util.List;

import butterknife.OnClick;

/**
 * 余额：余额明细，提现
 */
public class BalanceActivity extends RecordListActivity<Balance> {

    /**
     * Created at field initialisation so that createAdapter, called from the base initView, and
     * showRecords both use this same instance.
     */
    private BalanceListAdapter mAdapter = new BalanceListAdapter();

    @Override
    protected RecordListPresenter<Balance> createPresenter() {
        return new RecordListPresenter<>(URLConstant.BALANCE_RECORDS, Balance.class);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return mAdapter;
    }

    @Override
    protected void initView() {
        super.initView();
        getBaseActionBar().customNavigationBarWithBackBtn("余额");
        txtTotalLabel.setText("账户余额(元)");
        // Only this subclass makes the withdraw button visible; IntegralActivity uses the same
        // layout and leaves it alone.
        findViewById(R.id.btn_to_withdraw).setVisibility(View.VISIBLE);
    }

    @Override
    protected void showRecords(boolean isRefresh, List<Balance> list) {
        if (isRefresh) {
            mAdapter.setData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    @OnClick(R.id.btn_to_withdraw)
    void toWithdraw() {
        // A rapid second tap is ignored, so only one withdraw screen is started.
        if (!AppTools.isFastDoubleClick()) {
            Intent intent = new Intent(this, WithdrawActivity.class);
            // Passes the total exactly as displayed: the last string set by onGetRecords, or the
            // layout's initial text if no page has loaded yet.
            intent.putExtra("balance", txtTotal.getText().toString());
            startActivity(intent);
        }
    }
}
