/*
 * A red, pill-shaped TextView badge. It is laid over another view by wrapping that view in a new
 * FrameLayout placed where the view used to sit in its parent. All sizes go through DisplayUtils,
 * so they follow the system density.
 */
package com.velritia.rrdcommon.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velritia.rrdcommon.utils.DisplayUtils;

/**
 * 数字角标，显示在目标控件的右上角
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setMinWidth(DisplayUtils.dp2px(16));
        // With a 16 dp minimum width and an 8 dp corner radius at 16 dp height, one digit shows as
        // a circle and longer text as a pill.
        setPadding(DisplayUtils.dp2px(4), 0, DisplayUtils.dp2px(4), 0);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DisplayUtils.dp2px(8));
        background.setColor(Color.RED);
        setBackgroundDrawable(background);
    }

    /**
     * 把目标控件放进一个 FrameLayout（占据它原来的位置），角标叠在其右上角
     */
    public void setTargetView(View target) {
        // target must already have a ViewGroup parent. Its index is read before removal so the
        // container goes back at the same position, using the target's old layout params.
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        // The target has to leave its parent first, because a view can have only one parent.
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, target.getLayoutParams());
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added after the target so the badge draws on top. Its height is fixed at 16 dp, twice
        // the corner radius.
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(16), Gravity.TOP | Gravity.END));
    }

    public void setBadgeCount(int count) {
        // Counts above 99 show as "99+". Zero and negative values are shown as they are.
        setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
