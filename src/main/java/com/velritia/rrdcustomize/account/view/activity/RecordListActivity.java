/*
 * Shared base for screens that show a total above a paged list. Subclasses supply the presenter,
 * the adapter and showRecords. initView wires the list and hands the refresh layout this activity
 * as its IListView, so the layout's refresh and load-more actions reach refreshList and loadList,
 * which ask the presenter for a page. Results return through onGetRecords and onGetRecordsFail.
 */
package com.velritia.rrdcustomize.account.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.base.view.iview.IListView;
import com.velritia.rrdcommon.widget.refresh.SmartRefreshLayoutWrapper;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.presenter.RecordListPresenter;
import com.velritia.rrdcustomize.account.view.Iview.IRecordListView;

import java.util.List;

import butterknife.BindView;

/**
 * 明细页（余额、积分）：合计加分页列表，每次回到页面时刷新
 */
public abstract class RecordListActivity<T> extends BaseActivity<IRecordListView<T>, RecordListPresenter<T>> implements IRecordListView<T>, IListView {

    @BindView(R.id.txt_total_label)
    TextView txtTotalLabel;
    @BindView(R.id.txt_total)
    TextView txtTotal;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayoutWrapper refreshLayout;
    @BindView(R.id.list_record)
    RecyclerView listRecord;
    @BindView(R.id.view_err_parent)
    FrameLayout viewErrParent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_list;
    }

    /**
     * 列表的 Adapter
     */
    protected abstract RecyclerView.Adapter createAdapter();

    /**
     * isRefresh 时替换列表，否则追加
     */
    protected abstract void showRecords(boolean isRefresh, List<T> list);

    @Override
    protected void initView() {
        super.initView();
        listRecord.setLayoutManager(new LinearLayoutManager(this));
        // createAdapter is called once here, so a subclass must have its adapter ready before
        // super.initView runs; both subclasses do this by initialising the adapter in a field.
        listRecord.setAdapter(createAdapter());
        refreshLayout.setupRefreshAndLoadListener(this);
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
    protected void onResume() {
        super.onResume();
        // Runs on first display too, so the initial page load and every reload on return both
        // start here.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onGetRecords(boolean isRefresh, String total, List<T> list, boolean noMore) {
        // Clears any error hint left by an earlier failed refresh before the data is shown.
        getErrorHintView().hiddenErrorHintView();
        // The total is replaced on every page, not only on refresh.
        txtTotal.setText(total);
        showRecords(isRefresh, list);
        // Passes isRefresh and noMore so the layout can close the matching indicator and know
        // whether more pages exist.
        refreshLayout.finishPage(isRefresh, noMore);
    }

    @Override
    public void onGetRecordsFail(boolean isRefresh, int errCode) {
        // 刷新失败显示错误提示，加载更多失败保留已有列表
        if (isRefresh) {
            refreshLayout.finishRefresh();
            getErrorHintView().showErrorHintView(viewErrParent, errCode);
        } else {
            refreshLayout.finishLoadmore();
        }
    }
}
