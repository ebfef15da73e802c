/*
 * Checks the home tab of MainActivity: the page IndexFragment loads, the unread-message dot as it
 * follows the server's message state, the search and bell buttons, and the JavaScript bridge calls
 * that start other activities. The start method builds MainActivity, finds the fragment by its tab
 * tag and calls Api.settle before any test runs. Tests then read the WebView's shadow and the
 * Intents MainActivity started, each of which getNextStartedActivity hands out once.
 */
package com.velritia.rrdcustomize.main.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.velritia.rrdcommon.business.goods.view.activity.GoodsInfoActivity;
import com.velritia.rrdcommon.business.login.view.activity.BindRefereeActivity;
import com.velritia.rrdcommon.widget.webview.JSCallHandler;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.goods.view.activity.SearchGoodsActivity;
import com.velritia.rrdcustomize.main.App.MainApp;
import com.velritia.rrdcustomize.main.constant.URLConstant;
import com.velritia.rrdcustomize.main.view.activity.MainActivity;
import com.velritia.rrdcustomize.message.view.activity.MessageActivity;

import java.time.Duration;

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
public class IndexFragmentTest {

    private ApiServer server;
    private ActivityController<MainActivity> main;
    private IndexFragment index;

    @Before
    public void start() throws Exception {
        server = Api.start();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The tag is "tab" followed by the tab constant. openPageGoesWhereItsNameSays finds the
        // mine tab with the same scheme.
        index = (IndexFragment) main.get().getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_INDEX);
        Api.settle();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        main.pause().stop().destroy();
        server.stop();
    }

    private String started() {
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // Gives null when nothing was started, instead of throwing on getComponent.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A call from the page's JavaScript through the "WebviewContainer" bridge. */
    private Intent callNative(String funcName, String params) {
        // Takes the object registered on the fragment's WebView under "WebviewContainer" and calls
        // it as the page's script would. The looper is then idled so main-thread work posted by
        // the bridge runs before the started Intent is read. That Intent is null if no screen was
        // opened.
        JSCallHandler bridge = (JSCallHandler) shadowOf(index.mWebView).getJavascriptInterface("WebviewContainer");
        bridge.callNative(funcName, params);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void theHomeTabLoadsItsPageAndTheDotFollowsTheMessages() throws Exception {
        // Setup alone is expected to load the index URL and to show the dot, because the server's
        // messages hold at least one with is_read "0".
        assertEquals(URLConstant.getIndexUrl(), shadowOf(index.mWebView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, index.imgMsgState.getVisibility());

        // Edits the server's live state directly, so /message/status now answers "0" because no
        // message has is_read "0" any more.
        for (Object message : server.state().getJSONArray("messages")) {
            ((JSONObject) message).put("is_read", "1");
        }
        // Loading about:blank first means the next URL check can pass only if the refresh reloaded
        // the index page, not because of the load from setup.
        index.mWebView.loadUrl("about:blank");
        // autoRefresh runs the fragment's refresh listener inside this call. Idling one second of
        // looper time runs the tasks posted and delayed since, and Api.settle comes after that.
        index.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Api.settle();
        assertEquals(URLConstant.getIndexUrl(), shadowOf(index.mWebView).getLastLoadedUrl());
        assertEquals(View.GONE, index.imgMsgState.getVisibility());
        // The refresh is expected to have called finishRefresh, which clears the layout's
        // refreshing flag.
        assertTrue(!index.refreshLayout.isRefreshing());
    }

    @Test
    public void theSearchBoxAndTheBellOpenTheirScreens() throws Exception {
        Api.tap(main.get().findViewById(R.id.edt_search));
        assertEquals(SearchGoodsActivity.class.getName(), started());
        Api.tap(main.get().findViewById(R.id.msg_selected_imgview));
        assertEquals(MessageActivity.class.getName(), started());
    }

    @Test
    public void aDetailUrlOpensTheGoodsWithTheIdOfItsLastSegment() {
        // encodeUrl is URL-encoded. The expected extras show it decoded into param_url, its last
        // path segment 1001 as goodsId, and isFrom "2" passed on as the int 2.
        Intent intent = callNative("dodopay_openDetailUrl",
                "{\"encodeUrl\":\"http%3A%2F%2Fshop%2Fgoods%2Fdetail%2F1001\",\"pageTitle\":\"T恤\",\"isFrom\":\"2\"}");
        assertEquals(GoodsInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("goodsId"));
        assertEquals("http://shop/goods/detail/1001", intent.getStringExtra("param_url"));
        assertEquals("T恤", intent.getStringExtra("param_title"));
        assertEquals(2, intent.getIntExtra("param_is_from", 0));
    }

    @Test
    public void openPageGoesWhereItsNameSays() {
        // pageName "home" with tabIndex "1" is expected to start MainActivity again and make the
        // mine tab visible.
        Intent home = callNative("dodopay_openPage", "{\"pageName\":\"home\",\"tabIndex\":\"1\"}");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MINE).isVisible());

        Intent all = callNative("dodopay_openPage", "{\"pageName\":\"allGoodsPage\"}");
        assertTrue(all.getBooleanExtra("show_all", false));
        Intent latest = callNative("dodopay_openPage", "{\"pageName\":\"newGoods\"}");
        assertEquals(SearchGoodsActivity.class.getName(), latest.getComponent().getClassName());
        assertEquals("1", latest.getStringExtra("is_latest"));
        // A fully qualified activity class name is expected to be started as given. A name with no
        // class behind it starts nothing, so callNative returns null.
        Intent page = callNative("dodopay_openPage", "{\"pageName\":\"" + BindRefereeActivity.class.getName() + "\"}");
        assertEquals(BindRefereeActivity.class.getName(), page.getComponent().getClassName());
        assertNull(callNative("dodopay_openPage", "{\"pageName\":\"com.velritia.NoSuchPage\"}"));
        // a class that is no page of the app is not started
        assertNull(callNative("dodopay_openPage", "{\"pageName\":\"" + MainApp.class.getName() + "\"}"));
    }
}
