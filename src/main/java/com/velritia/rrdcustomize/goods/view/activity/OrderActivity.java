/*
 * Shows the user's orders as five swipeable pages, one OrderListFragment per status key: "" for
 * all orders, then topay, tosend, send and finish. The tab titles come from a string resource
 * array, and a tab strip is attached to the same ViewPager. getParameters reads the starting page
 * from the intent's "position" extra and initFragment selects it last, so that value is only
 * applied if getParameters has run before initView. The adapter removes the fragments it already
 * holds before taking a new list, and it reports every item as changed so the pager rebuilds its
 * pages.
 */
package com.velritia.rrdcustomize.goods.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.widget.PagerSlidingTabStrip;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.goods.view.fragment.OrderListFragment;
import com.velritia.rrdcustomize.main.App.MainApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.divider)
    ImageView divider;
    @BindView(R.id.tabs_pager_order)
    PagerSlidingTabStrip tabsPagerOrder;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private OrderPagerAdapter orderPagerAdapter;
    /**
     * -1 means no page was requested; ViewPager clamps a negative index to the first page.
     */
    private int position = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        super.initView();
        getBaseActionBar().customNavigationBarWithBackBtn("我的订单");
        initFragment();
    }

    @Override
    protected void getParameters() {
        super.getParameters();
        position = getIntent().getIntExtra("position", -1);
    }

    private void initFragment() {
        List<OrderListFragment> orderListFragments = new ArrayList<>();
        OrderListFragment orderListFragment1 = OrderListFragment.newInstance("");
        orderListFragments.add(orderListFragment1);
        OrderListFragment orderListFragment2 = OrderListFragment.newInstance("topay");
        orderListFragments.add(orderListFragment2);
        OrderListFragment orderListFragment3 = OrderListFragment.newInstance("tosend");
        orderListFragments.add(orderListFragment3);
        OrderListFragment orderListFragment4 = OrderListFragment.newInstance("send");
        orderListFragments.add(orderListFragment4);
        OrderListFragment orderListFragment6 = OrderListFragment.newInstance("finish");
        orderListFragments.add(orderListFragment6);

        orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        orderPagerAdapter.setFragments(orderListFragments);
        viewPager.setAdapter(orderPagerAdapter);
        // A limit of 6 is more than the five pages, so no created page is destroyed while swiping.
        viewPager.setOffscreenPageLimit(6);
        tabsPagerOrder.setViewPager(viewPager);
        // For example, a position extra of 2 opens the "tosend" page.
        viewPager.setCurrentItem(position);
    }

    public class OrderPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fm;
        /**
         * getPageTitle indexes this array by page, so it needs at least as many entries as there
         * are fragments.
         */
        private String[] tabs = MainApp.getContext().getResources().getStringArray(R.array.all_order_status);
        private List<OrderListFragment> fragments = new ArrayList<>();

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        public void setTabs(String[] tabs) {
            this.tabs = tabs;
        }

        public void setFragments(List<OrderListFragment> fragments) {
            // The list starts empty rather than null, so on the first call this transaction
            // removes nothing.
            if (this.fragments != null) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : this.fragments) {
                    ft.remove(f);
                }
                ft.commitAllowingStateLoss();
                // Runs the removal at once, so the old fragments are gone before the pager asks
                // for the new ones.
                fm.executePendingTransactions();
            }

            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces the pager to drop and re-request every page on notifyDataSetChanged, which
            // makes a new list from setFragments take effect.
            return POSITION_NONE;
        }
    }
}
