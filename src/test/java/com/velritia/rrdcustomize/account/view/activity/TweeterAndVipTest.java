/*
 * Tests the tweeter centre, subordinate team, team order and VIP card screens. Each is built
 * directly with Robolectric against the stub API server, whose JSON state the tests edit to steer
 * the answers. No MainActivity is involved: each activity gets its own intent, and Api.settle runs
 * before any check of what a request filled in. The 2000dp height lets RecyclerViews lay out
 * enough rows that findViewHolderForAdapterPosition returns a holder for each row read. Teardown
 * idles the main looper before stopping the server so queued callbacks still finish.
 */
package com.velritia.rrdcustomize.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velritia.rrdcommon.business.account.model.AccountInfo;
import com.velritia.rrdcommon.business.manager.AccountManager;
import com.velritia.rrdcommon.event.ModifyUserInfoEvent;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.view.fragment.TweeterApplyFragment;
import com.velritia.rrdcustomize.account.view.fragment.TweeterCenterFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import apistub.Api;
import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TweeterAndVipTest {

    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = Api.start();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Casts to TextView, so only views holding text may be passed, tab children included.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Resolves a color resource to the int that getCurrentTextColor returns, so the two can be
     * compared.
     */
    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    @Test
    public void theCentreShowsForATweeterAndTheApplyPageOtherwise() throws Exception {
        // With the stub's initial user, the apply fragment is chosen at creation.
        TweeterCenterActivity apply = Robolectric.buildActivity(TweeterCenterActivity.class).setup().get();
        assertTrue(apply.getSupportFragmentManager().findFragmentById(R.id.fl_fragment) instanceof TweeterApplyFragment);
        // The event makes the same activity reload and swap in the centre fragment, which then
        // shows the stub's total bonus.
        EventBus.getDefault().post(new ModifyUserInfoEvent(true));
        Api.settle();
        assertTrue(apply.getSupportFragmentManager().findFragmentById(R.id.fl_fragment) instanceof TweeterCenterFragment);
        assertEquals("累计佣金 ￥368.00", text(apply.findViewById(R.id.txt_total_bonus)));

        // Saving a user marked as guider before the build gives the centre fragment at once, with
        // no event needed.
        AccountInfo info = new AccountInfo();
        info.setIs_guider("true");
        AccountManager.getInstance().saveUserInfo(info);
        TweeterCenterActivity centre = Robolectric.buildActivity(TweeterCenterActivity.class).setup().get();
        assertTrue(centre.getSupportFragmentManager().findFragmentById(R.id.fl_fragment) instanceof TweeterCenterFragment);
    }

    @Test
    public void theSubTeamPagesByTwentyAndSaysItsCount() throws Exception {
        // Twenty clones of the first member are added on top of the stub's own rows; the asserts
        // below show the team then holds 22, a first page of 20 and a second of 2.
        JSONArray team = server.state().getJSONObject("tweeter").getJSONArray("team");
        for (int i = 0; i < 20; i++) {
            team.add(team.getJSONObject(0).clone());
        }
        SubordinateTeamActivity sub = Robolectric.buildActivity(SubordinateTeamActivity.class).setup().get();
        Api.settle();
        assertEquals(20, sub.teamList.getAdapter().getItemCount());
        // The count text comes from info.team_count, not from the number of rows loaded.
        assertEquals("12人", text(sub.txtTeamNum));
        Api.pullUp(sub.refreshLayout);
        Api.settle();
        // The second page is requested from offset 20, the size of the first page.
        assertEquals("20", server.lastRequest("/tweeter/team").get("offset"));
        assertEquals(22, sub.teamList.getAdapter().getItemCount());
        Api.pullUp(sub.refreshLayout);
        Api.settle();
        // The offset is still 20 after another pull-up, so no request for offset 22 was made once
        // a short page had come back.
        assertEquals("20", server.lastRequest("/tweeter/team").get("offset"));

        // An empty team_count is shown as "--" after a refresh.
        server.state().getJSONObject("tweeter").getJSONObject("info").put("team_count", "");
        sub.refreshLayout.autoRefresh();
        Api.settle();
        assertEquals("--", text(sub.txtTeamNum));
        // With the server gone, the refresh fails and one error view is added to errViewParent.
        server.stop();
        sub.refreshLayout.autoRefresh();
        Api.settle();
        assertEquals(1, sub.errViewParent.getChildCount());
    }

    @Test
    public void teamOrdersHaveThreeTabsAndRowsOpenTheirDetail() throws Exception {
        // The extra selects the team-order variant, which its title confirms.
        TeamOrderActivity orders = Robolectric.buildActivity(TeamOrderActivity.class,
                new Intent().putExtra(TeamOrderActivity.INTENT_TEAMORDER, TeamOrderActivity.TEAMORDER_ORDER_MY)).setup().get();
        Api.settle();
        assertEquals("团队订单", text(orders.findViewById(R.id.title)));
        assertEquals("待结算", text(orders.tabsPagerOrder.getChildAt(1)));
        // The first page's fragment is fetched from the pager's adapter and its list is read
        // directly.
        RecyclerView list = (RecyclerView) ((FragmentPagerAdapter) orders.viewPager.getAdapter()).getItem(0).getView().findViewById(R.id.list_order);
        int[] colors = {R.color.blue, R.color.red, R.color.light_gray};
        String[] states = {"待结算", "已结算", "已退单"};
        // Rows 0 to 2 pair each settlement state with its own color: blue, red and light gray.
        for (int i = 0; i < 3; i++) {
            TextView state = (TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_order_state);
            assertEquals(states[i], state.getText().toString());
            assertEquals(color(colors[i]), state.getCurrentTextColor());
        }
        Api.tap(list.findViewHolderForAdapterPosition(0).itemView);
        // Row 0's id "T1" travels as the "id" extra, and the detail page built from that intent
        // loads the order number.
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals("T1", intent.getStringExtra("id"));
        TeamOrderDetailActivity detail = Robolectric.buildActivity(TeamOrderDetailActivity.class, intent).setup().get();
        Api.settle();
        assertTrue(text(detail.findViewById(R.id.txt_detail)).startsWith("订单号：20261201101"));
    }

    @Test
    public void theVipCardShowsItsLevelOrItsAbsenceAndReloadsAfterBuying() throws Exception {
        // The stub's card shows its level, expiry and discount, and the description is visible.
        VipCardActivity vip = Robolectric.buildActivity(VipCardActivity.class).setup().get();
        Api.settle();
        assertEquals("黄金会员", vip.mTxtCardType.getText().toString());
        assertEquals("到期时间2027-06-30", vip.mTxtCardTime.getText().toString());
        assertEquals("9.5折", vip.mTxtCardDiscount.getText().toString());
        assertEquals(View.VISIBLE, vip.txtCardDesc.getVisibility());

        // Emptying the level and discount on the server means the reload after buying shows the
        // no-card state.
        JSONObject card = server.state().getJSONObject("vip").getJSONObject("card");
        card.put("level_name", "");
        card.put("discount", "");
        BuyVipCardActivity buy = Robolectric.buildActivity(BuyVipCardActivity.class).setup().get();
        Api.settle();
        RecyclerView levels = (RecyclerView) buy.findViewById(R.id.list_card_type);
        // Tapping row 1 moves the check mark to it; idling lets the list's posted update run.
        Api.tap(levels.findViewHolderForAdapterPosition(1).itemView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, levels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_checked).getVisibility());
        assertEquals(View.GONE, levels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_checked).getVisibility());
        Api.tap(buy.findViewById(R.id.btn_buy));
        Api.settle();
        // The order carries row 1's level id "v2", and the toast shows the payment did not
        // complete.
        assertEquals("v2", server.state().getJSONObject("vip").getJSONObject("last_order").getString("level_id"));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // The VipCardActivity built earlier reloads after the purchase attempt: it shows the
        // no-card texts, hides the description and makes the discount invisible.
        assertEquals("普通会员", vip.mTxtCardType.getText().toString());
        assertEquals("未开启会员卡", vip.mTxtCardTime.getText().toString());
        assertEquals(View.GONE, vip.txtCardDesc.getVisibility());
        assertEquals(View.INVISIBLE, vip.mTxtCardDiscount.getVisibility());
    }
}
