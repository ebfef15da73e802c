/*
 * A non-reversed LinearLayoutManager that reports vertical scrolling as impossible, so vertical
 * drags go to an enclosing scrolling parent.
 */
package com.velritia.rrdcommon.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 不能竖向滚动的列表布局，列表放在可滚动的父布局中时使用
 */
public class NoVerticallyScrollManager extends LinearLayoutManager {

    public NoVerticallyScrollManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
