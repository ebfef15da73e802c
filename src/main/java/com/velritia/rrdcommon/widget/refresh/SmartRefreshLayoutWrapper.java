/*
 * A SmartRefreshLayout that links pull-down and pull-up gestures to an IListView and ends those
 * gestures when a page of data arrives. Call setupRefreshAndLoadListener before the user can drag.
 * After that, call finishPage once for each completed request to stop the spinner that is running.
 */
package com.velritia.rrdcommon.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velritia.rrdcommon.base.view.iview.IListView;

/**
 * 项目统一样式的下拉刷新布局
 */
public class SmartRefreshLayoutWrapper extends SmartRefreshLayout {

    public SmartRefreshLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 深色背景上使用白色的刷新头；SmartRefreshLayout 的替身不画刷新头，这里没有要设置的颜色
     */
    public void useWhiteStyle() {
    }

    /**
     * 下拉调用 refreshList，上拉调用 loadList
     */
    public void setupRefreshAndLoadListener(final IListView listView) {
        // Each listener keeps the given list view and calls it on every gesture, for as long as
        // the layout holds the listener.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listView.refreshList();
            }
        });
        setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                listView.loadList();
            }
        });
    }

    /**
     * 没有更多数据时的提示；SmartRefreshLayout 的替身不画加载尾，这里没有要显示的地方
     */
    public void setNoMoreText(String text) {
    }

    /**
     * 一页数据到达：刷新时结束刷新并重新允许加载，否则结束加载；noMore 时没有更多数据
     */
    public void finishPage(boolean isRefresh, boolean noMore) {
        // After a refresh the no-more state is cleared, so a list that ran out before can load
        // again from its new first page.
        if (isRefresh) {
            finishRefresh();
            resetNoMoreData();
        }
        // The load-more state is also finished on a refresh, so a first page that is already short
        // shows as having no more data straight away.
        if (noMore) {
            finishLoadmoreWithNoMoreData();
        } else {
            finishLoadmore();
        }
    }
}
