/*
 * Drives MainActivity's 我的 tab under Robolectric against a local ApiServer. Setup starts the
 * server and points the app at it, builds the activity, taps the tab, then waits for the user name
 * 小李 and for all requests to settle. Each test then does one of three things: changes
 * server.state() and pulls to refresh before checking the views; taps entries and compares the
 * JumpEvents a Jumps subscriber caught; or checks the next activity started.
 */
package com.velritia.rrdcommon.business.account.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velritia.rrdcommon.business.account.view.activity.SugarActivity;
import com.velritia.rrdcommon.business.jump.JumpEvent;
import com.velritia.rrdcommon.business.manager.AccountManager;
import com.velritia.rrdcustomize.main.view.activity.MainActivity;
import com.velritia.rrdcustomize.main.view.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apistub.Api;
import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Records every JumpEvent in the order posted. Tests register it only around their taps, so
     * events from setup are not counted.
     */
    public static class Jumps {
        public final List<JumpEvent> events = new ArrayList<>();

        @Subscribe
        public void onJump(JumpEvent event) {
            events.add(event);
        }
    }

    private ApiServer server;
    private ActivityController<MainActivity> controller;
    private MineFragment mine;

    @Before
    public void start() throws Exception {
        // Must come before the activity is built, so that its first requests already go to this
        // server.
        server = Api.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        mine = openMine(controller);
        // The name shows once the user answer arrives. settle then lets the other requests finish
        // and the lists lay out.
        Api.await(() -> "小李".equals(mine.txtName.getText().toString()));
        Api.settle();
    }

    @After
    public void stop() {
        // runs ButterKnife's pending re-enable of clicks, which is static
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        server.stop();
    }

    /** The 我的 tab, tapped as a user does. */
    private static MineFragment openMine(ActivityController<MainActivity> main) throws Exception {
        // Api.tap clears the shared last-click time and advances a second, so the double-tap
        // filter does not drop the tap.
        Api.tap(main.get().findViewById(com.velritia.rrdcustomize.R.id.tab_mine));
        // Runs the queued main-looper work, so the tab's fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) main.get().getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MINE);
    }

    private static View badge(TextView target) {
        // Relies on each order entry's count badge being the second child beside its label.
        return ((ViewGroup) target.getParent()).getChildAt(1);
    }

    /** Pulls to refresh; answers to earlier requests may come first, so it waits for shown. */
    private void refresh(Callable<Boolean> shown) throws Exception {
        mine.refreshLayout.autoRefresh();
        // The refreshing flag must also be off, so the checks run after the refresh has finished
        // updating the views.
        Api.await(() -> shown.call() && !mine.refreshLayout.isRefreshing());
    }

    @Test
    public void theAppStartsOnMineWithTheServersUser() {
        assertEquals("￥1280.50", mine.txtBalance.getText().toString());
        assertEquals("360", mine.txtIntegral.getText().toString());
        assertEquals("3", mine.txtVoucher.getText().toString());
        assertEquals("未签到", mine.txtSign.getText().toString());
        assertEquals("黄金会员", mine.txtUserType.getText().toString());
        assertEquals(View.VISIBLE, mine.llSugar.getVisibility());
        assertEquals("52", mine.tvSugar.getText().toString());

        // Only the wait-accept badge is hidden here, and the wait-pay badge shows a count of 2.
        assertEquals(View.VISIBLE, badge(mine.txtWaitPay).getVisibility());
        assertEquals("2", ((TextView) badge(mine.txtWaitPay)).getText().toString());
        assertEquals(View.VISIBLE, badge(mine.txtWaitSend).getVisibility());
        assertEquals(View.GONE, badge(mine.txtWaitAccept).getVisibility());
        assertEquals(View.VISIBLE, badge(mine.txtWaitComplete).getVisibility());
        assertEquals(View.VISIBLE, badge(mine.txtRefund).getVisibility());

        assertEquals(5, mine.funList.getAdapter().getItemCount());
        // Five function entries in four columns. The refresh test shows the span count following
        // the number of other entries.
        assertEquals(4, ((GridLayoutManager) mine.funList.getLayoutManager()).getSpanCount());
        assertEquals(2, mine.activityList.getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshShowsTheChangedUser() throws Exception {
        // Edits the server's user in place, so the next user request answers with these values.
        JSONObject user = server.state().getJSONObject("user");
        user.put("name", "小王");
        user.put("sign_status", "1");
        // An empty level_name is expected to show 非会员, and is_crystal 0 to hide the sugar row.
        user.put("level_name", "");
        user.put("is_crystal", "0");
        user.getJSONObject("order_info").put("toPayCount", "0");
        // Keeps only the first two other entries, which brings the function grid down to three
        // spans.
        user.put("other", user.getJSONArray("other").subList(0, 2));
        refresh(() -> "小王".equals(mine.txtName.getText().toString()));

        assertEquals("小王", mine.txtName.getText().toString());
        assertEquals("已签到", mine.txtSign.getText().toString());
        assertEquals("非会员", mine.txtUserType.getText().toString());
        assertEquals(View.GONE, mine.llSugar.getVisibility());
        assertEquals(View.GONE, badge(mine.txtWaitPay).getVisibility());
        assertEquals(3, ((GridLayoutManager) mine.funList.getLayoutManager()).getSpanCount());
    }

    @Test
    public void eachEntryPostsItsJump() throws Exception {
        Jumps jumps = new Jumps();
        EventBus.getDefault().register(jumps);
        // Tapped in this order. Each id's expected type sits at the same index in types below.
        int[] ids = {com.velritia.rrdcommon.R.id.txt_settings, com.velritia.rrdcommon.R.id.ll_balance,
                com.velritia.rrdcommon.R.id.ll_integral, com.velritia.rrdcommon.R.id.ll_cards,
                com.velritia.rrdcommon.R.id.ll_payback, com.velritia.rrdcommon.R.id.txt_name,
                com.velritia.rrdcommon.R.id.txt_all_order, com.velritia.rrdcommon.R.id.ll_wait_pay,
                com.velritia.rrdcommon.R.id.ll_wait_send, com.velritia.rrdcommon.R.id.ll_wait_accept,
                com.velritia.rrdcommon.R.id.ll_complete, com.velritia.rrdcommon.R.id.txt_sign};
        for (int id : ids) {
            Api.tap(mine.getView().findViewById(id));
        }
        EventBus.getDefault().unregister(jumps);

        // The five order entries all post type 21 and differ only in their position extra, which
        // skips 4. For example, at i = 10 (ll_complete) the expected position is positions[10 - 6]
        // = 5.
        int[] types = {8, 9, 16, 17, 19, 18, 21, 21, 21, 21, 21, 20};
        int[] positions = {0, 1, 2, 3, 5};
        assertEquals(types.length, jumps.events.size());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], jumps.events.get(i).getType());
            if (types[i] == 21) {
                assertEquals(positions[i - 6], jumps.events.get(i).getBundle().getInt("position"));
            }
        }
        // With cached user info, the sign entry carries its url directly, here the relative
        // /h5/sign. Compare the uncached case in the next test.
        Bundle sign = jumps.events.get(11).getBundle();
        assertEquals("/h5/sign", sign.getString("param_url"));
        assertEquals("签到", sign.getString("param_title"));
    }

    @Test
    public void noVipCardMeansNoVipJumpAndNoCacheMeansTheSignPage() throws Exception {
        // With vipcard 0 the user type label turns INVISIBLE, which the refresh waits for. Tapping
        // the name then posts no jump.
        server.state().getJSONObject("user").put("vipcard", "0");
        refresh(() -> mine.txtUserType.getVisibility() == View.INVISIBLE);

        Jumps jumps = new Jumps();
        EventBus.getDefault().register(jumps);
        Api.tap(mine.txtName);
        // Clearing the cached user makes the sign tap post KEY_WEB_UEL code 4097
        // (WebActivity.WEB_SIGN) and no param_url.
        AccountManager.getInstance().saveUserInfo(null);
        Api.tap(mine.txtSign);
        EventBus.getDefault().unregister(jumps);

        assertEquals(1, jumps.events.size());
        assertEquals(20, jumps.events.get(0).getType());
        assertEquals(4097, jumps.events.get(0).getBundle().getInt("KEY_WEB_UEL"));
        assertNull(jumps.events.get(0).getBundle().getString("param_url"));
    }

    @Test
    public void aFuncOpensItsNativePageOrPostsItsUrl() throws Exception {
        JSONObject user = server.state().getJSONObject("user");
        // Points the first function entry at a native page by class name. The wait checks that
        // AccountManager's cached user holds that name, which means the refreshed user was stored.
        user.getJSONArray("other").getJSONObject(0).put("page", SugarActivity.class.getName());
        refresh(() -> SugarActivity.class.getName().equals(
                AccountManager.getInstance().getUserInfo().getOther().get(0).getPage()));
        Jumps jumps = new Jumps();
        EventBus.getDefault().register(jumps);
        Api.tap(mine.funList.findViewHolderForAdapterPosition(0).itemView);
        // The native page is started directly as an activity with no JumpEvent, which the single
        // event counted below confirms.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SugarActivity.class.getName(), intent.getComponent().getClassName());
        Api.tap(mine.funList.findViewHolderForAdapterPosition(2).itemView);
        EventBus.getDefault().unregister(jumps);

        assertEquals(1, jumps.events.size());
        assertEquals(20, jumps.events.get(0).getType());
        assertEquals("/h5/address", jumps.events.get(0).getBundle().getString("param_url"));
        assertEquals("收货地址", jumps.events.get(0).getBundle().getString("param_title"));
        // The url entry's jump is followed by a started WebActivity.
        intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void sugarOpensWithTheCrystalBalance() throws Exception {
        Api.tap(mine.llSugar);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SugarActivity.class.getName(), intent.getComponent().getClassName());
        // Building SugarActivity from the captured intent checks that the intent carries enough to
        // show the same 52 as tvSugar.
        SugarActivity sugar = Robolectric.buildActivity(SugarActivity.class, intent).setup().get();
        assertEquals("52", ((TextView) sugar.findViewById(com.velritia.rrdcommon.R.id.txt_sugar)).getText().toString());
    }

    @Test
    public void anErrorAnswerLeavesTheCachedInfoShown() throws Exception {
        // Stopping the server first makes every request fail. The second MainActivity then shows
        // the user cached during setup.
        server.stop();
        ActivityController<MainActivity> offline = Robolectric.buildActivity(MainActivity.class).setup();
        MineFragment cached = openMine(offline);
        cached.refreshLayout.autoRefresh();
        // Only the end of the refresh is awaited, because a failed answer changes no text.
        Api.await(() -> !cached.refreshLayout.isRefreshing());
        assertEquals("小李", cached.txtName.getText().toString());
        assertEquals("￥1280.50", cached.txtBalance.getText().toString());
        // This extra activity is destroyed here. The one from setup is left for stop().
        offline.pause().stop().destroy();
    }
}
