/*
 * Opens GoodsInfoActivity under Robolectric for goods ids that the local ApiServer answers
 * differently: 1001 with the full native rows, 1002 as a plain item, 1003 as a web page, and 9999
 * as a failure. The tests check the shown views, the cart and order state the server keeps, and
 * the JumpEvents posted. Each test starts its own server, and open() builds the activity and waits
 * for a condition the test chooses.
 */
package com.velritia.rrdcommon.business.goods.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.business.goods.view.fragment.SpecFragment;
import com.velritia.rrdcommon.business.jump.JumpEvent;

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
import org.robolectric.shadows.ShadowToast;

import apistub.Api;
import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsInfoActivityTest {

    /**
     * Collects the JumpEvents posted while it is registered, in order.
     */
    public static class Jumps {
        public final List<JumpEvent> events = new ArrayList<>();

        @Subscribe
        public void onJump(JumpEvent event) {
            events.add(event);
        }
    }

    private ApiServer server;
    private GoodsInfoActivity goods;

    @Before
    public void start() throws Exception {
        server = Api.start();
    }

    @After
    public void stop() {
        // Runs pending main-looper work before the server goes away.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private void open(String goodsId, Callback shown) throws Exception {
        // goodsId selects the goods to load. param_url is the relative page path, which the
        // web-only case expects to see prefixed with the server's url.
        goods = Robolectric.buildActivity(GoodsInfoActivity.class, new Intent()
                .putExtra("goodsId", goodsId)
                .putExtra("param_url", "/goods/detail/" + goodsId)).setup().get();
        // Waits for the condition, then idles once more so that work posted by the same answer
        // also runs.
        Api.await(() -> shown.done());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A no-argument condition for open(), wrapped in a lambda to fit the Callable that Api.await
     * takes.
     */
    interface Callback {
        boolean done();
    }

    @Test
    public void aNativeGoodsShowsItsRows() throws Exception {
        open("1001", () -> goods.mInfo != null);
        assertEquals(View.VISIBLE, goods.llPrimary.getVisibility());
        assertEquals(View.GONE, goods.llWeb.getVisibility());
        assertEquals("纯棉圆领T恤", goods.tvGoodsName.getText().toString());
        assertEquals("99.00", goods.tvPrice.getText().toString());
        assertEquals("原价129.00", goods.txtPrevPrice.getText().toString());
        // The original price must also be struck through, not just shown.
        assertTrue((goods.txtPrevPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("运费￥0.00", goods.txtDeliveryPrice.getText().toString());
        assertEquals("库存120", goods.txtStock.getText().toString());
        assertEquals("销量356", goods.txtSalesVolume.getText().toString());
        assertEquals("商品评价(2)", goods.tvCommentNum.getText().toString());
        assertEquals("享受会员9.5折", goods.tv_vip_discount.getText().toString());
        for (View row : new View[]{goods.llcx, goods.llmby, goods.llService, goods.txtGoodsParams, goods.llGoodsComment, goods.llVip}) {
            assertEquals(View.VISIBLE, row.getVisibility());
        }
        // 1001 shows no repurchase row. The repurchase text for 1002 is checked in the next test.
        assertEquals(View.GONE, goods.llRepurchase.getVisibility());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void aPlainGoodsHidesEmptyRowsAndShowsItsRepurchasePrice() throws Exception {
        open("1002", () -> goods.mInfo != null);
        assertEquals("49.00", goods.tvPrice.getText().toString());
        assertEquals("复购价49.00元", goods.tv_repurchase_discount.getText().toString());
        // With no original price the label is INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        assertEquals(View.INVISIBLE, goods.txtPrevPrice.getVisibility());
        for (View row : new View[]{goods.llcx, goods.llmby, goods.llService, goods.txtGoodsParams, goods.llGoodsComment, goods.llVip}) {
            assertEquals(View.GONE, row.getVisibility());
        }
    }

    @Test
    public void aWebOnlyGoodsShowsItsPage() throws Exception {
        open("1003", () -> goods.mInfo != null);
        assertEquals(View.VISIBLE, goods.llWeb.getVisibility());
        assertEquals(View.GONE, goods.llPrimary.getVisibility());
        // Robolectric's shadow records the last url given to the web view: the server's url plus
        // the relative param_url.
        assertEquals(server.url() + "/goods/detail/1003", shadowOf((android.webkit.WebView) goods.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void addToCartOpensTheSpecDialogOrAddsOneUnit() throws Exception {
        open("1001", () -> goods.mInfo != null);
        Api.tap(goods.findViewById(R.id.tv_add_cart));
        // For 1001, the cart tap opens a SpecFragment whose type argument is 0.
        Api.await(() -> goods.getSupportFragmentManager().getFragments().size() > 0);
        SpecFragment spec = (SpecFragment) goods.getSupportFragmentManager().getFragments().get(0);
        assertEquals(0, spec.getArguments().getInt("type"));

        // Reopens on 1002 in the same test, and goods now refers to the new activity. Its cart tap
        // adds one unit on the server and then shows a toast.
        open("1002", () -> goods.mInfo != null);
        Api.tap(goods.findViewById(R.id.tv_add_cart));
        Api.await(() -> server.state().getJSONArray("cart").size() == 1);
        assertEquals("1", server.state().getJSONArray("cart").getJSONObject(0).getString("quantity"));
        Api.await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyNowEndsInTheConfirmOrderJump() throws Exception {
        open("1002", () -> goods.mInfo != null);
        Jumps jumps = new Jumps();
        EventBus.getDefault().register(jumps);
        // Buying 1002 creates an order on the server. The jump is type 20 with KEY_WEB_UEL 4098
        // (WebActivity.WEB_CONFIRM_ORDER) and the new order's id, which WebActivity appends to its
        // confirm-order url.
        Api.tap(goods.findViewById(R.id.tv_buy));
        Api.await(() -> jumps.events.size() == 1);
        EventBus.getDefault().unregister(jumps);
        assertEquals(20, jumps.events.get(0).getType());
        assertEquals(4098, jumps.events.get(0).getBundle().getInt("KEY_WEB_UEL"));
        assertEquals(server.state().getJSONArray("orders").getJSONObject(0).getString("order_id"),
                jumps.events.get(0).getBundle().getString("order_id"));
    }

    @Test
    public void aFailedLoadShowsTheErrorView() throws Exception {
        // Id 9999 fails, so the test waits on the error container instead of mInfo and expects one
        // error view inside it.
        open("9999", () -> goods.viewErrParent.getVisibility() == View.VISIBLE);
        assertEquals(1, goods.viewErrParent.getChildCount());
    }
}
