/*
 * Drives the product spec dialog under Robolectric against the server started by Api.start, whose
 * state() JSON both supplies the product and records what the dialog causes in carts and orders.
 * Each test builds a host activity, shows the fragment with the product JSON, a type and a source
 * in its arguments, taps spec values and buttons, then checks the count, the labels, the server
 * state or the EventBus events caught by Events. Setup registers the recorder before any dialog
 * exists, and teardown drains the main looper before unregistering and stopping the server.
 */
package com.velritia.rrdcommon.business.goods.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.velritia.rrdcommon.business.jump.JumpEvent;
import com.velritia.rrdcommon.event.ModifySpecEvent;
import com.velritia.rrdcommon.event.SpecConfirmEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apistub.Api;
import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SpecFragmentTest {

    /**
     * Collects every JumpEvent, SpecConfirmEvent and ModifySpecEvent in arrival order, so tests
     * can read the first event's type and payload; the list is never cleared, which works because
     * JUnit makes a new test instance, and so a new recorder, for each test method.
     */
    public static class Events {
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onJump(JumpEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onConfirm(SpecConfirmEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onModify(ModifySpecEvent event) {
            events.add(event);
        }
    }

    private ApiServer server;
    private SpecFragment spec;
    private ActivityController<FragmentActivity> host;
    private final Events events = new Events();

    @Before
    public void start() throws Exception {
        server = Api.start();
        // Registering before the dialog is shown means events posted by its first clicks are
        // already captured.
        EventBus.getDefault().register(events);
    }

    @After
    public void stop() {
        // Runs queued main-thread tasks first, so callbacks left by a test finish while the
        // recorder is still registered and the server still running.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(events);
        server.stop();
    }

    /** Shows the dialog as the goods page does, with the stand-in's product of goods 1001. */
    private void show(int type, String from) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Bundle bundle = new Bundle();
        // Takes the product of the first goods entry in the server state as a JSON string; per the
        // tests, type 0 adds to the cart, type 1 buys, and a "from" of "cart" turns confirm into a
        // modify.
        bundle.putString("js_product", server.state().getJSONArray("goods").getJSONObject(0).getJSONObject("product").toJSONString());
        bundle.putInt("type", type);
        bundle.putString("from", from);
        spec = new SpecFragment();
        spec.setArguments(bundle);
        // Idling after show lets the dialog lay out its spec list, so rvSpec has bound holders
        // before choose reads them.
        spec.show(host.get().getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps value index of spec group group. */
    private void choose(int group, int value) throws Exception {
        // The holder for the group must be bound; a group that is not laid out gives a null holder
        // and this line throws.
        ViewGroup values = (ViewGroup) spec.rvSpec.findViewHolderForAdapterPosition(group).itemView
                .findViewById(com.velritia.rrdcommon.R.id.ll_spec_values);
        // Idling after the tap lets the selection update the spec, stock and count labels before
        // the caller asserts.
        Api.tap(values.getChildAt(value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String count() {
        return spec.tvBuyCount.getText().toString();
    }

    @Test
    public void theCountStaysWithinOneAndTheStock() throws Exception {
        // Trace: the count starts at 1 with reduce disabled, and plus makes it 2; choosing the
        // first colour and second size shows stock 3, two more taps reach 3 and disable plus;
        // typed 8 becomes 3, typed 0 becomes 1, reduce at 1 stays 1; the first group's second
        // value gives stock 0 with count 1 and plus disabled.
        show(0, null);
        assertEquals("1", count());
        assertFalse(spec.ivReduce.isEnabled());
        Api.tap(spec.ivPlus);
        assertEquals("2", count());
        assertTrue(spec.ivReduce.isEnabled());

        choose(0, 0);
        choose(1, 1);
        assertEquals("已选：白色 L", spec.tvSpec.getText().toString());
        assertEquals("库存：3", spec.tvStock.getText().toString());
        Api.tap(spec.ivPlus);
        Api.tap(spec.ivPlus);
        assertEquals("3", count());
        assertFalse(spec.ivPlus.isEnabled());
        spec.tvBuyCount.setText("8");
        assertEquals("3", count());
        spec.tvBuyCount.setText("0");
        assertEquals("1", count());
        Api.tap(spec.ivReduce);
        assertEquals("1", count());

        choose(0, 1);
        assertEquals("库存：0", spec.tvStock.getText().toString());
        assertEquals("1", count());
        assertFalse(spec.ivPlus.isEnabled());
    }

    @Test
    public void addingNeedsAFullChoiceAndReachesTheCart() throws Exception {
        show(0, null);
        // With only one group chosen, confirm shows a toast asking for the spec and sends nothing.
        choose(0, 1);
        Api.tap(spec.bConfirm);
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());

        choose(1, 0);
        Api.tap(spec.ivPlus);
        Api.tap(spec.bConfirm);
        // The add-to-cart answer arrives off the main thread, so the test waits for the event; the
        // cart line then joins the chosen values with a comma and has quantity 2 from the one plus
        // tap.
        Api.await(() -> events.events.size() == 1);
        assertTrue(events.events.get(0) instanceof SpecConfirmEvent);
        JSONObject line = server.state().getJSONArray("cart").getJSONObject(0);
        assertEquals("黑色,M", line.getString("props"));
        assertEquals("2", line.getString("quantity"));
    }

    @Test
    public void fromTheCartTheLineIsModifiedWithoutARequest() throws Exception {
        show(0, "cart");
        choose(0, 0);
        choose(1, 0);
        // The ModifySpecEvent is read straight after the tap without waiting, and the empty cart
        // shows that no add request was made.
        Api.tap(spec.bConfirm);
        ModifySpecEvent event = (ModifySpecEvent) events.events.get(0);
        assertEquals("1001", event.getGoods_id());
        assertEquals("p1", event.getProduct_id());
        assertEquals("1", event.getQuantity());
        assertTrue(server.state().getJSONArray("cart").isEmpty());
    }

    @Test
    public void typeOneBuys() throws Exception {
        show(1, null);
        choose(0, 0);
        choose(1, 0);
        Api.tap(spec.bConfirm);
        // Buying creates an order on the server; the jump bundle must carry that order's id and
        // the KEY_WEB_UEL value 4098.
        Api.await(() -> events.events.size() == 1);
        JumpEvent jump = (JumpEvent) events.events.get(0);
        assertEquals(4098, jump.getBundle().getInt("KEY_WEB_UEL"));
        assertEquals(server.state().getJSONArray("orders").getJSONObject(0).getString("order_id"), jump.getBundle().getString("order_id"));
    }

    @Test
    public void anOrderAnsweredAfterTheAppWentAwayStillOpens() throws Exception {
        show(1, null);
        choose(0, 0);
        choose(1, 0);
        // the stand-in answers once the app is in the background with its state saved
        synchronized (server) {
            Api.tap(spec.bConfirm);
            host.pause().saveInstanceState(new Bundle()).stop();
        }
        Api.await(() -> events.events.size() == 1);
        assertTrue(events.events.get(0) instanceof JumpEvent);
    }
}
