/*
 * An item decoration that reserves one pixel below every item and paints it in the divider color.
 */
package com.velritia.rrdcommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velritia.rrdcommon.R;

/**
 * 列表项之间的 1px 分割线
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();

    public RecyclerViewDivider(Context context) {
        mPaint.setColor(context.getResources().getColor(R.color.divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A 1 px bottom offset for every item, including the last one, so the list grows by one
        // pixel per item.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Draws only for attached children, from each child's left edge to its right edge, at
            // its layout bottom.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, mPaint);
        }
    }
}
