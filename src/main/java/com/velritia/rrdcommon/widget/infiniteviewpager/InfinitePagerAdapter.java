/*
 * Turns a list of N items into N*LOOPS pager pages when N is above 1, so the pages repeat in a
 * loop. Each pager position is mapped back to an item index by remainder before the subclass
 * builds its view. That view is added to the container and also returned as the page key, so
 * destroyItem and isViewFromObject both work on the same view object.
 */
package com.velritia.rrdcommon.widget.infiniteviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 首尾相接的轮播 Adapter：页数为 getItemCount() 的多倍，页面 position 取余后交给 getView
 */
public abstract class InfinitePagerAdapter extends PagerAdapter {

    /**
     * 多于一页时可向两侧滑动的圈数
     */
    static final int LOOPS = 1000;

    public abstract View getView(int position, View convertView, ViewGroup container);

    public abstract int getItemCount();

    @Override
    public int getCount() {
        // With 3 items the pager reports 3000 pages. With 0 or 1 item it reports the real count,
        // so a single page cannot be swiped and an empty adapter never reaches instantiateItem.
        return getItemCount() > 1 ? getItemCount() * LOOPS : getItemCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // convertView is always null here, so getView has to build a fresh view every time. For
        // example, position 1004 with 3 items gives index 2.
        View view = getView(position % getItemCount(), null, container);
        if (view != null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
