/*
 * Tests the goods search and browse screen and its add-on subclass against the stub server. open
 * builds the activity from an intent and settles. lastList returns the query of the last
 * /goods/list request, or null when none was made. enter types into the search box and sends an
 * Enter key-up, and sortBy waits out the short lock after each answer before tapping a sort
 * filter. Search history lives in CacheUtil under "search_history" as a JSON array. It is seeded
 * before open because it is read when the activity is built.
 */
package com.velritia.rrdcustomize.goods.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velritia.rrdcommon.business.goods.view.activity.GoodsInfoActivity;
import com.velritia.rrdcommon.utils.CacheUtil;
import com.velritia.rrdcustomize.R;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.Api;
import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SearchGoodsActivityTest {

    private ApiServer server;
    private SearchGoodsActivity search;

    @Before
    public void start() throws Exception {
        server = Api.start();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private void open(Intent intent) throws Exception {
        search = Robolectric.buildActivity(SearchGoodsActivity.class, intent).setup().get();
        Api.settle();
    }

    private Map<String, String> lastList() {
        // This returns null until the list has been requested at least once, which the
        // empty-search check relies on.
        return server.lastRequest("/goods/list");
    }

    private int rows() {
        return search.rvGoodsList.getAdapter().getItemCount();
    }

    private void enter(String text) throws Exception {
        search.tvSearchContent.setText(text);
        // Only an Enter key-up is sent, and that alone starts the search.
        search.tvSearchContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Api.settle();
    }

    /** Taps a sort filter once the list may be sorted again (1.4 s after the last answer). */
    private void sortBy(int id) throws Exception {
        // idleFor advances the main looper's clock by 500 ms and runs what falls due; without it
        // the tap can land inside the lock and be refused, as the last step of the sort test
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Api.tap(search.findViewById(id));
        Api.settle();
    }

    @Test
    public void searchModeShowsTheHistoryAndSearchesOnEnter() throws Exception {
        CacheUtil.putCache("search_history", "[\"礼盒\"]");
        open(new Intent());
        ListView history = (ListView) search.findViewById(R.id.list_history);
        // One stored entry gives one history row.
        assertEquals(1, history.getAdapter().getCount());
        // An empty search sends no request, so lastList stays null.
        enter("");
        assertNull(lastList());

        enter("T恤");
        assertEquals("T恤", lastList().get("title"));
        assertEquals(1, rows());
        // Searching the same word again does not add it twice: the stored history holds each word
        // once, with the newest last.
        enter("T恤");
        assertEquals("[\"礼盒\",\"T恤\"]", CacheUtil.getCache("search_history", ""));
    }

    @Test
    public void aHistoryTapRunsThatSearch() throws Exception {
        CacheUtil.putCache("search_history", "[\"礼盒\"]");
        open(new Intent());
        ListView history = (ListView) search.findViewById(R.id.list_history);
        // performItemClick needs a row view, so row 0 is built from the adapter; the click copies
        // the word into the box and runs the search.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        Api.settle();
        assertEquals("礼盒", search.tvSearchContent.getText().toString());
        assertEquals("礼盒", lastList().get("title"));
        assertEquals(1, rows());
    }

    @Test
    public void browseModesLoadAtOnceUnderTheirTitles() throws Exception {
        // show_all loads at once under the "全部商品" title with the default goods_sort order, and the
        // stub answers with 3 goods.
        open(new Intent().putExtra("show_all", true));
        assertEquals("全部商品", ((TextView) search.findViewById(R.id.title)).getText().toString());
        assertEquals(3, rows());
        assertEquals("goods_sort", lastList().get("sort_type"));

        // is_latest is passed through as a query parameter and gives its own title and 2 goods.
        open(new Intent().putExtra("is_latest", "1"));
        assertEquals("最新商品", ((TextView) search.findViewById(R.id.title)).getText().toString());
        assertEquals("1", lastList().get("is_latest"));
        assertEquals(2, rows());
    }

    @Test
    public void eachSortSendsItsTypeAndASecondTapFlipsTheDirection() throws Exception {
        open(new Intent().putExtra("show_all", true));
        // The first tap on sales sorts descending, and a second tap on the same filter flips it to
        // ascending.
        sortBy(R.id.tv_filter_sales);
        assertEquals("csale", lastList().get("sort_type"));
        assertEquals("desc", lastList().get("sort_direction"));
        sortBy(R.id.tv_filter_sales);
        assertEquals("asc", lastList().get("sort_direction"));
        // Price, newest and default each send their own sort_type.
        sortBy(R.id.tv_filter_price);
        assertEquals("price", lastList().get("sort_type"));
        sortBy(R.id.tv_filter_new);
        assertEquals("shelve_at", lastList().get("sort_type"));
        sortBy(R.id.tv_filter_default);
        assertEquals("goods_sort", lastList().get("sort_type"));

        // a tap right after an answer is refused
        Api.tap(search.findViewById(R.id.tv_filter_price));
        Api.settle();
        assertEquals("goods_sort", lastList().get("sort_type"));
    }

    @Test
    public void aPullUpLoadsTheNextTwentyAndAShortPageEndsLoading() throws Exception {
        JSONArray goods = server.state().getJSONArray("goods");
        // Twenty-two copies of goods[1], with distinct ids "20" to "221", join the stub's 3 for 25
        // in all, so the first page shows 20.
        for (int i = 0; i < 22; i++) {
            JSONObject copy = (JSONObject) goods.getJSONObject(1).clone();
            copy.put("id", "2" + i);
            goods.add(copy);
        }
        open(new Intent().putExtra("show_all", true));
        assertEquals(20, rows());
        // Scrolling to the last loaded row and idling puts the list at its end before the pull-up.
        search.rvGoodsList.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        Api.pullUp(search.flRefresh);
        Api.settle();
        // The next page starts at offset 20 and adds the remaining 5, for 25 rows.
        assertEquals("20", lastList().get("offset"));
        assertEquals(25, rows());
        // A page shorter than 20 leaves loading off, so no further load is pending.
        assertTrue(!search.flRefresh.isLoading());
    }

    @Test
    public void theListTypeButtonSwapsGridAndList() throws Exception {
        open(new Intent().putExtra("show_all", true));
        assertTrue(search.rvGoodsList.getLayoutManager() instanceof GridLayoutManager);
        // The button switches to a linear layout whose rows use item view type 2, and a second tap
        // restores the grid.
        Api.tap(search.ivListType);
        assertTrue(!(search.rvGoodsList.getLayoutManager() instanceof GridLayoutManager));
        assertEquals(2, search.rvGoodsList.getAdapter().getItemViewType(0));
        Api.tap(search.ivListType);
        assertTrue(search.rvGoodsList.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void aRowOpensTheGoodsDetail() throws Exception {
        open(new Intent().putExtra("show_all", true));
        // Idling lets the grid lay out its rows so that holder 0 exists.
        shadowOf(Looper.getMainLooper()).idle();
        Api.tap(search.rvGoodsList.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The goods id travels as the "goodsId" extra.
        assertEquals("1001", intent.getStringExtra("goodsId"));
    }

    @Test
    public void theAddOnPageShowsTheDiscountAndItsGoods() throws Exception {
        // Storing an AddGoodsActivity in search compiles only because it extends
        // SearchGoodsActivity, which lets rows and lastList be reused for it.
        search = Robolectric.buildActivity(AddGoodsActivity.class).setup().get();
        Api.settle();
        AddGoodsActivity add = (AddGoodsActivity) search;
        assertEquals("满减", add.txtActTitle.getText().toString());
        assertEquals("年货节", add.txtDisCountName.getText().toString());
        assertEquals("满199减30，满299减50", add.txtDiscountTitle.getText().toString());
        // The add-on page requests goods filtered by discount "1".
        assertEquals("1", lastList().get("discount"));
        assertEquals(2, rows());
    }
}
