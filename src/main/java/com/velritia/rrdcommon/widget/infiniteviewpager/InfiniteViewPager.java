/*
 * Opens an InfinitePagerAdapter that has more than one item on the first item of its middle loop,
 * so the user can swipe a long way in either direction.
 */
package com.velritia.rrdcommon.widget.infiniteviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首尾相接的轮播：从中间一圈的第一页开始，两侧都能继续滑动
 */
public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfinitePagerAdapter && ((InfinitePagerAdapter) adapter).getItemCount() > 1) {
            // This is N*500, which is always a multiple of N. With 4 items it is 2000, and 2000 %
            // 4 = 0, so the first item shows, and it appears without animation.
            setCurrentItem(((InfinitePagerAdapter) adapter).getItemCount() * InfinitePagerAdapter.LOOPS / 2, false);
        }
    }
}
