/*
 * A FragmentPagerAdapter over two lists supplied by the caller. The page count comes from the
 * fragment list, and each title is read at the same index, so titles needs at least as many
 * entries as fragments.
 */
package com.velritia.rrdcommon.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一组带标题的 Fragment 页面
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<CharSequence> mTitles;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<CharSequence> titles) {
        super(fm);
        // The lists are stored as passed, not copied. After changing them, call
        // notifyDataSetChanged.
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
