/*
 * Checks the order list screen, opened as MainActivity opens it: JumpEvent 21 with a "position"
 * bundle, then OrderActivity built from the intent MainActivity started. Each page is a fragment
 * holding a RecyclerView of orders. The row helper finds a row on the page currently shown, and
 * text and color read its views. Tests check each row's state, color and visible buttons, that
 * each button reaches the stub server or starts the right activity, and that pages show their own
 * error hint when offline.
 */
package com.velritia.rrdcustomize.goods.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velritia.rrdcommon.business.goods.view.activity.LogisticsInfoActivity;
import com.velritia.rrdcommon.business.jump.JumpEvent;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.main.view.activity.MainActivity;
import com.velritia.rrdcustomize.main.view.activity.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import apistub.Api;
import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderActivityTest {

    private ApiServer server;
    private ActivityController<MainActivity> main;
    private OrderActivity orders;

    @Before
    public void start() throws Exception {
        server = Api.start();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Position 0 opens the first page; the activity reads it from the intent MainActivity
        // builds out of this bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        EventBus.getDefault().post(new JumpEvent(21, bundle));
        orders = Robolectric.buildActivity(OrderActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // Settling lets the first page's list request come back before any test reads rows.
        Api.settle();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        main.pause().stop().destroy();
        server.stop();
    }

    private View row(int position) {
        // The page is the pager's current item, so after a jump to another position, row reads
        // that page's list.
        RecyclerView list = (RecyclerView) ((FragmentPagerAdapter) orders.viewPager.getAdapter()).getItem(orders.viewPager.getCurrentItem())
                .getView().findViewById(R.id.list_order);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would fail here with a NullPointerException; the 1600dp height keeps the rows read laid
        // out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    @Test
    public void thePositionPicksOneOfFiveTitledPages() throws Exception {
        // Five pages, and tab 3's title matches the row state checked below.
        assertEquals(5, orders.viewPager.getAdapter().getCount());
        assertEquals("待收货", ((TextView) orders.tabsPagerOrder.getChildAt(3)).getText().toString());
        Bundle bundle = new Bundle();
        bundle.putInt("position", 3);
        // A second jump with position 3 opens a new OrderActivity already on page 3.
        EventBus.getDefault().post(new JumpEvent(21, bundle));
        OrderActivity third = Robolectric.buildActivity(OrderActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        assertEquals(3, third.viewPager.getCurrentItem());
    }

    @Test
    public void aRowShowsItsOrderAndOnlyItsButtons() {
        View sent = row(0);
        assertEquals("待收货", text(sent, R.id.txt_order_state));
        assertEquals(color(R.color.red), ((TextView) sent.findViewById(R.id.txt_order_state)).getCurrentTextColor());
        // The summary counts 2 pieces while the nested list below has a single goods row.
        assertEquals("共2件商品 合计：", text(sent, R.id.txt_goods_sum));
        assertEquals("198.00", text(sent, R.id.txt_order_amount));
        assertEquals("(含运费\u00a50.00)", text(sent, R.id.txt_delivery_amount));
        assertEquals(1, ((RecyclerView) sent.findViewById(R.id.lis_goods)).getAdapter().getItemCount());
        // A shipped order offers confirm-receipt and logistics but not delay-shipping.
        assertEquals(View.VISIBLE, sent.findViewById(R.id.btn_send).getVisibility());
        assertEquals(View.VISIBLE, sent.findViewById(R.id.btn_logistics).getVisibility());
        assertEquals(View.GONE, sent.findViewById(R.id.btn_delay_send).getVisibility());

        View toSend = row(1);
        // An order still waiting to ship offers delay and remind instead.
        assertEquals(View.VISIBLE, toSend.findViewById(R.id.btn_delay_send).getVisibility());
        assertEquals(View.VISIBLE, toSend.findViewById(R.id.btn_remind_send).getVisibility());

        View refunded = row(2);
        assertEquals("已退款", text(refunded, R.id.txt_order_state));
        assertEquals(color(R.color.light_gray), ((TextView) refunded.findViewById(R.id.txt_order_state)).getCurrentTextColor());
        // A refunded order hides its whole action bar, and its state text is light gray.
        assertEquals(View.GONE, refunded.findViewById(R.id.rl_action).getVisibility());
    }

    @Test
    public void eachButtonActsOnTheServer() throws Exception {
        Api.tap(row(1).findViewById(R.id.btn_remind_send));
        Api.settle();
        assertEquals("已提醒卖家发货", ShadowToast.getTextOfLatestToast());

        // Confirming receipt on row 0 turns its state to completed once the answer arrives; row(0)
        // is read again because the list may have rebound the row.
        Api.tap(row(0).findViewById(R.id.btn_send));
        Api.settle();
        assertEquals("已完成", text(row(0), R.id.txt_order_state));

        Api.tap(row(0).findViewById(R.id.btn_logistics));
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(LogisticsInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The logistics page gets the order id "O1" as "orderId".
        assertEquals("O1", intent.getStringExtra("orderId"));
    }

    @Test
    public void offlineEachTabShowsItsOwnErrorHint() throws Exception {
        // The server is stopped before a plain OrderActivity is built, so its first loads fail.
        server.stop();
        OrderActivity offline = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Api.settle();
        // Pages 0 and 1 are checked, each through its own fragment's error parent.
        for (int i = 0; i < 2; i++) {
            ViewGroup parent = (ViewGroup) ((FragmentPagerAdapter) offline.viewPager.getAdapter()).getItem(i)
                    .getView().findViewById(R.id.view_err_parent);
            // The hint is the last child added to the page's error parent.
            View hint = parent.getChildAt(parent.getChildCount() - 1);
            assertEquals("网络不给力，请稍后重试", ((TextView) hint).getText().toString());
        }
    }

    @Test
    public void aRowTapOpensTheOrderDetailPage() throws Exception {
        Api.tap(row(0));
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // A row tap opens the order detail as a web page, at a path built from the order id and
        // with a fixed title.
        assertEquals("/h5/order/O1", intent.getStringExtra("param_url"));
        assertEquals("订单详情", intent.getStringExtra("param_title"));
    }
}
