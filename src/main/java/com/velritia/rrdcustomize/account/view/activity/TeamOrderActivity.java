/*
 * Hosts team order lists in a ViewPager with a tab strip, one page per order status. initView
 * reads the page type from the intent, sets the title, and builds three TeamOrderListFragment
 * pages that share that type and filter by status "-1", "0" and "1". OrderPagerAdapter supplies
 * them to the pager and takes tab titles from a string-array resource.
 */
package com.velritia.rrdcustomize.account.view.activity;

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
import com.velritia.rrdcustomize.account.view.fragment.TeamOrderListFragment;
import com.velritia.rrdcustomize.main.App.MainApp;

import java.util.ArrayList;
import java.util.List;

public class TeamOrderActivity extends BaseActivity {

    /**
     * Intent extra key for the page type; TEAMORDER_ORDER_MY is used when the extra is absent.
     */
    public static final String INTENT_TEAMORDER = "TEAMORDER";
    public static final int TEAMORDER_ORDER_MY = 1;
    public static final int TEAMORDER_ORDER_SUB = 2;


    private int   teamOrderType   = 0;//页面类型 1：我的团队  2：下级会员
    @BindView(R.id.tabs_pager_order)
    PagerSlidingTabStrip tabsPagerOrder;
    @BindView(R.id.divider)
    ImageView            divider;

    @BindView(R.id.view_pager)
    ViewPager        viewPager;
    private OrderPagerAdapter orderPagerAdapter;

    /**
     * Index of the tab selected when the pager is built; getParameters sets it to 0.
     */
    private int position = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        super.initView();
        // Any value other than TEAMORDER_ORDER_SUB gets the default title but is still passed on
        // to the fragments unchanged.
        teamOrderType = getIntent().getIntExtra(INTENT_TEAMORDER,TEAMORDER_ORDER_MY);
        String title= "团队订单";
        if(teamOrderType==TEAMORDER_ORDER_SUB) title= "下级团队订单";
        getBaseActionBar().customNavigationBarWithBackBtn(title);
        initFragment();
    }


    @Override
    protected void getParameters() {
        super.getParameters();
        position = 0;
    }


    private void initFragment() {
        List<TeamOrderListFragment> fragments = new ArrayList<>();
        // The type is passed as a string, so 2 becomes "2"; "-1" is the status used for the first
        // page.
        TeamOrderListFragment fragmentAll = TeamOrderListFragment.newInstance(teamOrderType+"","-1");
        fragments.add(fragmentAll);
        TeamOrderListFragment fragmentStatus0 = TeamOrderListFragment.newInstance(teamOrderType+"","0");
        fragments.add(fragmentStatus0);
        TeamOrderListFragment fragmentStatus1 = TeamOrderListFragment.newInstance(teamOrderType+"","1");
        fragments.add(fragmentStatus1);

        orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        orderPagerAdapter.setFragments(fragments);
        viewPager.setAdapter(orderPagerAdapter);
        // Setting the limit to the page count keeps all three fragments alive while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabsPagerOrder.setViewPager(viewPager);
        viewPager.setCurrentItem(position);
    }


    public class OrderPagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles are indexed by page position, so the array needs at least as many entries as
         * there are fragments.
         */
        private String[] tabs = MainApp.getContext().getResources().getStringArray(R.array.all_team_order_status);
        private List<TeamOrderListFragment> fragments = new ArrayList<>();
        private FragmentManager fm;


        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        public void setTabs(String[] tabs) {
            this.tabs = tabs;
        }

        /**
         * Removes the previously held fragments and runs the transaction at once with
         * executePendingTransactions before swapping in the new list; on the first call the list
         * is empty, so nothing is removed.
         */
        public void setFragments(List<TeamOrderListFragment> fragments) {
            if (this.fragments != null) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : this.fragments) {
                    ft.remove(f);
                }
                ft.commitAllowingStateLoss();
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
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed after
            // notifyDataSetChanged, so it reloads items from the current list.
            return POSITION_NONE;
        }
    }

}
