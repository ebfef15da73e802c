/*
 * Shows the user's messages as two swipeable tabs, reminders and messages, under a tab strip and a
 * titled action bar. The starting tab comes from an int extra read from the launching intent and
 * from each new intent. It is stored in mTabIndex and applied to the pager in initView, or right
 * after a new intent arrives. When this is the only activity in the task, back opens the main
 * screen instead of leaving, and swipe-back is turned off. A logout event delivered on the main
 * thread logs the user out.
 */
package com.velritia.rrdcustomize.message.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.event.LogoutEvent;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcommon.widget.CommonFragmentPagerAdapter;
import com.velritia.rrdcommon.widget.PagerSlidingTabStrip;
import com.velritia.rrdcommon.widget.actionbar.BaseActionBarInterface;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.main.App.MainApp;
import com.velritia.rrdcustomize.main.view.activity.MainActivity;
import com.velritia.rrdcustomize.message.view.fragment.AdMessageFragment;
import com.velritia.rrdcustomize.message.view.fragment.RemindMessageFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity implements BaseActionBarInterface {

    /**
     * Intent extra key for the tab to open; its values TAB_INDEX_REMIND and TAB_INDEX_MESSAGE
     * match the order in which initView adds the fragments.
     */
    public static final String PARAM_MESSAGE_TAB_INDEX = "msg_tab_index";

    public static final int TAB_INDEX_REMIND  = 0;
    public static final int TAB_INDEX_MESSAGE = 1;

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.divider)
    ImageView divider;
    @BindView(R.id.psts_tab)
    PagerSlidingTabStrip pstsTab;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;

    /**
     * Tab to select; when the extra is missing it falls back to TAB_INDEX_REMIND (0).
     */
    private int mTabIndex;

    @Override
    public void onBackPressed() {
        // Going back from the only activity would leave the app, so the main screen is started
        // first and then this one is finished.
        if (AppTools.isOnlyOneActivity(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new intent replaces the stored tab index; the pager already exists by now, so the
        // tab is switched right away with a smooth scroll.
        switchFragment(intent);

        // 设置 vpMessage 的初始tab
        vpMessage.setCurrentItem(mTabIndex, true);
    }

    @Override
    protected void getParameters() {
        super.getParameters();

        // The launching intent supplies the tab index that initView later applies to the pager.
        switchFragment(getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        MainApp.logout(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // 1、创建tab列表
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new RemindMessageFragment());
        fragmentList.add(new AdMessageFragment());
        // 2、创建tab标题列表
        List<CharSequence> charSequenceList = new ArrayList<>();
        charSequenceList.add("提醒");
        charSequenceList.add("消息");
        // 3、生成tab栏目
        vpMessage.setAdapter(new CommonFragmentPagerAdapter(
                getSupportFragmentManager(), fragmentList, charSequenceList));
        pstsTab.setViewPager(vpMessage);

        getBaseActionBar().customNavigationBarWithBackBtn("我的消息");

        vpMessage.setCurrentItem(mTabIndex, true);
    }

    private void switchFragment(Intent intent) {
        // Swipe-back is turned off only when no other activity sits underneath; nothing here turns
        // it back on.
        if (AppTools.isOnlyOneActivity(MessageActivity.this)) {
            getSwipeBackLayout().setEnableGesture(false);
        }

        // 获取传递的tab index，为后面设置 vpMessage 准备
        if (null != intent) {
            mTabIndex = intent.getIntExtra(PARAM_MESSAGE_TAB_INDEX, TAB_INDEX_REMIND);
        }
    }

    @Override
    public void onLeftBtnClick() {
        // The action bar back button follows the same rule as the system back key.
        onBackPressed();
    }

    /**
     * Empty, so a tap on the right action bar button has no effect.
     */
    @Override
    public void onRightBtnClick() {

    }
}
