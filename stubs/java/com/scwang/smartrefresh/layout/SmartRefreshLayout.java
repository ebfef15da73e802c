/*
 * Keeps only flags and touch distances. autoRefresh and the pull gestures call their listener at
 * once, inside the call, and finishRefresh clears the flag at once. The library instead animates
 * its header open before calling the listener and closed after finishRefresh, so its refreshing
 * state lasts longer.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (the library is not served): the members the app calls,
 * with real refreshing, loading and no-more-data state. A pull down at the top of the content
 * starts a refresh, a pull up at its bottom loads more; no header or footer is drawn.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private ScrollBoundaryDecider mBoundaryDecider;
    private boolean mEnableLoadmore = true;
    private boolean mLoadmoreFinished;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        mBoundaryDecider = decider;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        return this;
    }

    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    private boolean autoLoadmore() {
        if (mRefreshing || mLoading || !mEnableLoadmore || mLoadmoreFinished) {
            return false;
        }
        mLoading = true;
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        mLoading = false;
        return this;
    }

    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        mLoading = false;
        mLoadmoreFinished = true;
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        mLoadmoreFinished = false;
        return this;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    private boolean canRefresh() {
        View content = getChildAt(0);
        if (content == null) return true;
        return mBoundaryDecider != null ? mBoundaryDecider.canRefresh(content) : !content.canScrollVertically(-1);
    }

    private boolean canLoadmore() {
        View content = getChildAt(0);
        if (content == null) return true;
        return mBoundaryDecider != null ? mBoundaryDecider.canLoadmore(content) : !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            return dy > slop && canRefresh() || dy < -slop && mEnableLoadmore && canLoadmore();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // a pull of a fifth of the height or more counts
            float dy = ev.getY() - mDownY;
            float threshold = Math.max(getHeight() / 5f, ViewConfiguration.get(getContext()).getScaledTouchSlop());
            if (dy >= threshold && canRefresh()) {
                autoRefresh();
            } else if (dy <= -threshold && canLoadmore()) {
                autoLoadmore();
            }
        }
        return true;
    }
}
