package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout (the library is not served): the members
 * the app calls on a listener's argument.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    ViewGroup getLayout();
}
