/*
 * Drives MainActivity with EventBus jump events and checks the WebActivity it starts. Each test
 * posts a JumpEvent through open, which takes the Intent MainActivity started and builds
 * WebActivity from it. loaded then reads the URL that WebActivity's WebView last loaded. The
 * server from Api.start() runs before MainActivity is built, so each expected URL begins with
 * server.url().
 */
package com.velritia.rrdcustomize.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.velritia.rrdcommon.business.jump.JumpEvent;
import com.velritia.rrdcustomize.R;

import org.greenrobot.eventbus.EventBus;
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
public class WebActivityTest {

    private ApiServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = Api.start();
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() {
        // Runs the tasks still queued on the main looper before the activity goes through pause,
        // stop and destroy in lifecycle order. The server is stopped last.
        shadowOf(Looper.getMainLooper()).idle();
        main.pause().stop().destroy();
        server.stop();
    }

    /** Posts the jump and opens the WebActivity that MainActivity starts for it. */
    private WebActivity open(JumpEvent event) {
        EventBus.getDefault().post(event);
        // getNextStartedActivity hands out each started Intent once, so every open call sees the
        // Intent from its own post. If nothing was started it is null, and the next line throws,
        // failing the test.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static String loaded(WebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    private static Bundle bundle(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("param_title", title);
        return bundle;
    }

    @Test
    public void aWebJumpLoadsItsUrlUnderItsTitle() {
        Bundle bundle = bundle("签到");
        bundle.putString("param_url", "/h5/sign?day=1");
        WebActivity web = open(new JumpEvent(20, bundle));
        assertEquals(server.url() + "/h5/sign?day=1", loaded(web));
        assertEquals("签到", ((TextView) web.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theSignAndConfirmOrderKeysPickTheirPages() {
        Bundle sign = bundle("签到");
        // With no param_url, the int under KEY_WEB_UEL is expected to pick the page. 4097 gives
        // /h5/sign, and 4098 gives the confirm page with order_id added as a query.
        sign.putInt("KEY_WEB_UEL", 4097);
        assertEquals(server.url() + "/h5/sign", loaded(open(new JumpEvent(20, sign))));

        Bundle order = bundle("确认订单");
        order.putInt("KEY_WEB_UEL", 4098);
        order.putString("order_id", "D7");
        assertEquals(server.url() + "/h5/order/confirm?order_id=D7", loaded(open(new JumpEvent(20, order))));
    }

    @Test
    public void couponsOpensItsPage() {
        // A JumpEvent built from a type alone, with no bundle, is expected to open the coupons
        // page.
        assertEquals(server.url() + "/h5/coupons", loaded(open(new JumpEvent(17))));
    }
}
