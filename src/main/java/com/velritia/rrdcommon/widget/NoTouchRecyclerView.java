/*
 * Returns false from both touch hooks. Item views can still get events, anything they leave
 * unhandled goes back to the parent, and the list itself never scrolls from a drag.
 */
package com.velritia.rrdcommon.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不处理触摸的列表，点击交给父布局
 */
public class NoTouchRecyclerView extends RecyclerView {

    public NoTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
