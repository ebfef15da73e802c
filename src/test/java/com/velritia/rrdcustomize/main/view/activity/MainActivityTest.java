/*
 * Exercises MainActivity's tabs against the stub server. Setup builds the activity and settles its
 * first requests; tap switches tabs and settles what the switch requests; name reads the user name
 * shown on Mine. The tests check three things: the index tab shows first, showing Mine again
 * fetches the user anew instead of reusing the earlier answer, and home on the goods page starts
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.velritia.rrdcustomize.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velritia.rrdcommon.business.goods.view.activity.GoodsInfoActivity;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.main.view.fragment.IndexFragment;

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
public class MainActivityTest {

    private ApiServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = Api.start();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Api.settle();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        main.pause().stop().destroy();
        server.stop();
    }

    private void tap(int tab) throws Exception {
        Api.tap(main.get().findViewById(tab));
        Api.settle();
    }

    private String name() {
        // The name view belongs to the common module's R, not to this app's.
        return ((TextView) main.get().findViewById(com.velritia.rrdcommon.R.id.txt_name)).getText().toString();
    }

    @Test
    public void theAppOpensOnTheIndexAndMineShowsTheSignedInUser() throws Exception {
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof IndexFragment);
        assertTrue(main.get().findViewById(R.id.tab_index).isSelected());
        tap(R.id.tab_mine);
        assertEquals("小李", name());
    }

    @Test
    public void showingMineAgainLoadsTheUserAgain() throws Exception {
        tap(R.id.tab_mine);
        // The name changes on the server only after Mine has loaded once, so the second showing
        // must request the user again to display it.
        server.state().getJSONObject("user").put("name", "小王");
        tap(R.id.tab_index);
        tap(R.id.tab_mine);
        assertEquals("小王", name());
    }

    @Test
    public void homeOnTheGoodsPageBringsTheMainScreenBackOnTheIndexTab() throws Exception {
        tap(R.id.tab_mine);
        // The goods page is built directly with goodsId "1001" while MainActivity stays alive with
        // Mine showing.
        GoodsInfoActivity goods = Robolectric.buildActivity(GoodsInfoActivity.class, new Intent().putExtra("goodsId", "1001")).setup().get();
        Api.settle();
        Api.tap(goods.findViewById(com.velritia.rrdcommon.R.id.tv_home));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP makes the start return to the existing MainActivity instead of stacking
        // another one.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The existing instance already shows the index tab again, even though the new intent is
        // never delivered to it here.
        assertTrue(main.get().findViewById(R.id.tab_index).isSelected());
    }
}
