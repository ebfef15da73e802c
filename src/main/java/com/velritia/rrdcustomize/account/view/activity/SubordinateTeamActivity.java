/*
 * Shows the user's subordinate team as a paged list with pull-to-refresh, load-more and a member
 * total. initView wires refresh to MySubTeamListPresenter.getSubTeamList(true) and load-more to
 * getSubTeamList(false), then starts a refresh. The presenter answers through onGetTeamList or
 * onGetTeamFail with the same isRefresh flag, which decides whether the adapter's rows are
 * replaced or appended and which refresh-layout state gets closed.
 */
package com.velritia.rrdcustomize.account.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.utils.StringUtil;
import com.velritia.rrdcommon.widget.CommonStatusBar;
import com.velritia.rrdcommon.widget.refresh.SmartRefreshLayoutWrapper;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.model.SubTeam;
import com.velritia.rrdcustomize.account.presenter.MySubTeamListPresenter;
import com.velritia.rrdcustomize.account.view.Iview.ISubTeamListView;
import com.velritia.rrdcustomize.account.view.adapter.SubTeamListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 下级团队
 */
public class SubordinateTeamActivity extends BaseActivity<ISubTeamListView, MySubTeamListPresenter> implements ISubTeamListView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayoutWrapper refreshLayout;
    @BindView(R.id.view_err_parent)
    FrameLayout errViewParent;
    @BindView(R.id.txt_team_num)
    TextView txtTeamNum;//总计
    @BindView(R.id.list_team)
    RecyclerView teamList;

    private SubTeamListAdapter teamListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subordinate_list;
    }

    @Override
    protected MySubTeamListPresenter createPresenter() {
        return new MySubTeamListPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Load-more starts enabled; onGetTeamList turns it off when a page comes back short.
        refreshLayout.setLoadmoreFinished(false);
        refreshLayout.useWhiteStyle();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getSubTeamList(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.getSubTeamList(false);
            }
        });
        // Triggers the first page load through the refresh listener above, so no separate initial
        // request is made.
        refreshLayout.autoRefresh();
        teamListAdapter = new SubTeamListAdapter();
        teamList.setLayoutManager(new LinearLayoutManager(this));
        teamList.setAdapter(teamListAdapter);
    }


    @Override
    protected void setStatusBar() {
        CommonStatusBar.setStatusBarByTransparent(this, false);
    }


    @OnClick(R.id.act_back)
    void back() {
        finish();
    }

    @Override
    public void onGetTeamList(boolean isRefresh, List<SubTeam> teamMembers, String count) {
        refreshLayout.finishRefresh();
        // A successful response clears any error view left by an earlier failed refresh.
        getErrorHintView().hiddenErrorHintView();
        if (isRefresh) {
            teamListAdapter.setData(teamMembers);
            // A refresh restarts paging, so the no-more-data state left by a previous load-more is
            // cleared.
            refreshLayout.resetNoMoreData();
        } else {
            teamListAdapter.addData(teamMembers);
        }
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
                // A refresh that returns null or fewer than 20 rows disables load-more.
                if (teamMembers == null || teamMembers.size() < 20) {
                    refreshLayout.setLoadmoreFinished(true);
                }
            } else if (refreshLayout.isLoading()) {
                // Load-more uses the same 20-row page size: a page of 20 calls finishLoadmore so
                // more can be requested, while 19 rows or fewer ends paging.
                if (teamMembers.size() < 20) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        }
        // A non-empty count is shown with a people suffix; otherwise a dash placeholder is shown.
        if (StringUtil.isNotEmpty(count))
            txtTeamNum.setText(count + "人");
        else txtTeamNum.setText("--");
    }

    @Override
    public void onGetTeamFail(boolean isRefresh, int errCode) {
        // Only a failed refresh shows the error view inside errViewParent, passing errCode along;
        // a failed load-more just closes the loading indicator and keeps the rows already shown.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            getErrorHintView().showErrorHintView(errViewParent, errCode);
        } else {
            refreshLayout.finishLoadmore();
        }
    }
}
