/*
 * Hosts the two bottom tabs as fragments tagged "tab" plus their index. Each tab is created the
 * first time it is selected, then hidden or shown rather than replaced. mCurrentTab records the
 * tab on screen and routes back presses to the index page and activity results to the current
 * fragment. EventBus events on the main thread switch tabs or open other pages, and showTab also
 * brings this activity to the front.
 */
package com.velritia.rrdcustomize.main.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.business.account.view.fragment.MineFragment;
import com.velritia.rrdcommon.business.jump.JumpEvent;
import com.velritia.rrdcommon.event.JumpMainEvent;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.view.activity.BalanceActivity;
import com.velritia.rrdcustomize.account.view.activity.IntegralActivity;
import com.velritia.rrdcustomize.account.view.activity.SettingsActivity;
import com.velritia.rrdcustomize.account.view.activity.VipCardActivity;
import com.velritia.rrdcustomize.goods.view.activity.OrderActivity;
import com.velritia.rrdcustomize.main.constant.URLConstant;
import com.velritia.rrdcustomize.main.view.fragment.IndexFragment;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：底部 tab（首页、我的），并按 JumpEvent 打开各页面
 */
public class MainActivity extends BaseActivity {

    public static final int TAB_INDEX = 0;
    public static final int TAB_MINE = 1;

    @BindView(R.id.tab_index)
    TextView tabIndex;
    @BindView(R.id.tab_mine)
    TextView tabMine;

    /**
     * -1 means no tab yet, so the first selectTab(TAB_INDEX) does not return early and finds no
     * current fragment to hide.
     */
    private int mCurrentTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        selectTab(TAB_INDEX);
    }

    @OnClick({R.id.tab_index, R.id.tab_mine})
    void onTabClicked(View view) {
        selectTab(view.getId() == R.id.tab_index ? TAB_INDEX : TAB_MINE);
    }

    private Fragment createTab(int index) {
        // Any other index returns null, which makes selectTab ignore the request.
        return index == TAB_INDEX ? new IndexFragment() : index == TAB_MINE ? new MineFragment() : null;
    }

    /**
     * 返回键先交给首页的网页后退
     */
    @Override
    public void onBackPressed() {
        Fragment index = getSupportFragmentManager().findFragmentByTag("tab" + TAB_INDEX);
        // Back goes to the index fragment only while it is shown, and the activity stays open when
        // its onBackPressed returns true.
        if (mCurrentTab == TAB_INDEX && index != null && ((IndexFragment) index).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 网页选择文件的结果交给当前页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the tab on screen receives the result; a hidden tab does not.
        Fragment current = getSupportFragmentManager().findFragmentByTag("tab" + mCurrentTab);
        if (current != null) {
            current.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 显示第 index 个 tab 的页面，隐藏当前页面
     */
    private void selectTab(int index) {
        // Selecting the tab already on screen does nothing, so a repeated tap neither re-adds nor
        // refreshes it.
        if (index == mCurrentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // Looking up by tag reuses a fragment already held by the manager instead of adding a
        // second one.
        Fragment fragment = fm.findFragmentByTag("tab" + index);
        boolean added = fragment != null;
        if (!added) {
            fragment = createTab(index);
            if (fragment == null) {
                return;
            }
        }
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment current = fm.findFragmentByTag("tab" + mCurrentTab);
        if (current != null) {
            transaction.hide(current);
            // The visibility hint tells the hidden fragment it is no longer on screen.
            current.setUserVisibleHint(false);
        }
        if (added) {
            transaction.show(fragment);
            // 再次显示的页面刷新（新加的页面在 onResume 里刷新）
            fragment.setUserVisibleHint(true);
        } else {
            transaction.add(R.id.fl_main, fragment, "tab" + index);
        }
        // Allowing state loss lets a tab switch triggered by an event after onSaveInstanceState go
        // through instead of throwing.
        transaction.commitAllowingStateLoss();
        mCurrentTab = index;
        // For example, selectTab(1) hides tab0, adds or shows tab1, and marks only tabMine as
        // selected.
        tabIndex.setSelected(index == TAB_INDEX);
        tabMine.setSelected(index == TAB_MINE);
    }

    /**
     * 主界面回到最前（关闭其上的页面）并显示第 index 个 tab
     */
    private void showTab(int index) {
        selectTab(index);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above this one and reuses this
        // instance rather than creating a new one.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpMainEvent event) {
        showTab(event.getTabIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpEvent event) {
        // Each handled type opens one page. Types 20 and 21 pass the event's bundle on as extras,
        // 22 returns to the index tab, and unknown types are ignored.
        switch (event.getType()) {
            case 8:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case 9:
                startActivity(new Intent(this, BalanceActivity.class));
                break;
            case 16:
                startActivity(new Intent(this, IntegralActivity.class));
                break;
            case 17:
                WebActivity.start(this, URLConstant.COUPONS_URL, "我的卡券");
                break;
            case 18:
                startActivity(new Intent(this, VipCardActivity.class));
                break;
            case 19:
                WebActivity.start(this, URLConstant.REFUNDS_URL, "退款/售后");
                break;
            case 20:
                startActivity(new Intent(this, WebActivity.class).putExtras(event.getBundle()));
                break;
            case 21:
                startActivity(new Intent(this, OrderActivity.class).putExtras(event.getBundle()));
                break;
            case 22:
                showTab(TAB_INDEX);
                break;
            default:
                break;
        }
    }
}
