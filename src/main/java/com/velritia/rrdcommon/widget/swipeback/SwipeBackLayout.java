/*
 * Watches touches on a page's root layout. A press within 20dp of the left edge starts tracking. A
 * rightward move of more than 10dp then makes the layout take the touch stream from its children.
 * A release more than a third of the width to the right finishes the hosting Activity. The
 * tracking flag is set on each press and read by both touch callbacks.
 */
package com.velritia.rrdcommon.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.velritia.rrdcommon.utils.DisplayUtils;

/**
 * 页面根布局：从左边缘向右滑过三分之一宽度时关闭页面
 */
public class SwipeBackLayout extends FrameLayout {

    private boolean mEnableGesture = true;
    private boolean mTracking;
    private float mDownX;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            // Reset on every press, so a gesture that starts away from the edge, or while the
            // gesture is turned off, is never tracked.
            mTracking = mEnableGesture && mDownX < DisplayUtils.dp2px(20);
        }
        return mTracking && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - mDownX > DisplayUtils.dp2px(10);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTracking && ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getX() - mDownX > getWidth() / 3f
                && getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
        // Returning the flag keeps the rest of a tracked gesture coming here. On a layout 1080px
        // wide, the release must land more than 360px to the right of the press.
        return mTracking;
    }
}
