/*
 * Opens the balance and points record pages the way the main screen does: a JumpEvent posted on
 * EventBus makes MainActivity start an activity, and its intent is used to build the record page.
 * Each page loads records from the server into listRecord and a total into txtTotal; the tests
 * check row text, text colour by sign and, for balances, the icon resource per row. The h1200dp
 * qualifier gives a tall screen, as the row checks read view holders for positions up to 5.
 */
package com.velritia.rrdcustomize.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velritia.rrdcommon.business.jump.JumpEvent;
import com.velritia.rrdcommon.business.withdraw.view.activity.WithdrawActivity;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.main.view.activity.MainActivity;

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

import apistub.Api;
import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RecordListActivityTest {

    private ApiServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = Api.start();
        // MainActivity stays alive for the whole test so it can receive the JumpEvent; teardown
        // destroys it.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        main.pause().stop().destroy();
        server.stop();
    }

    /** Posts the jump as Mine does and opens the page MainActivity starts for it. */
    private RecordListActivity<?> open(int jump, Class<? extends RecordListActivity<?>> page, int rows) throws Exception {
        // Fails early when the jump starts another class, then waits until the adapter holds
        // exactly the expected row count and idles so the holders are bound.
        EventBus.getDefault().post(new JumpEvent(jump));
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        RecordListActivity<?> activity = (RecordListActivity<?>) Robolectric.buildActivity(page, intent).setup().get();
        Api.await(() -> activity.listRecord.getAdapter().getItemCount() == rows);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertRow(RecyclerView list, int position, int amountId, String amount, int color) {
        TextView text = (TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(amountId);
        assertEquals(amount, text.getText().toString());
        // The expected colour is the resource colour looked up by id, compared with the text's
        // current colour.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(color), text.getCurrentTextColor());
    }

    private static int icon(RecyclerView list, int position) {
        ImageView image = (ImageView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_balance);
        // The shadow reports the resource id the drawable was created from, so icons compare as
        // ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void balanceRowsAreSignedColouredAndIconedByType() throws Exception {
        // Jump 9 opens the balance page with 6 rows: a positive amount gets a plus and red, a
        // negative keeps its minus in light black, and zero shows "0.00" in light black.
        RecordListActivity<?> balance = open(9, BalanceActivity.class, 6);
        assertEquals("1280.50", balance.txtTotal.getText().toString());
        RecyclerView list = balance.listRecord;
        assertRow(list, 0, R.id.txt_balance_amount, "+59.90", R.color.red);
        assertRow(list, 1, R.id.txt_balance_amount, "-128.00", R.color.light_black);
        assertRow(list, 4, R.id.txt_balance_amount, "0.00", R.color.light_black);
        // One expected icon per row by record type; rows 1 and 5 share the same icon.
        int[] icons = {R.mipmap.tuike, R.mipmap.gouwu, R.mipmap.tixian, R.mipmap.hehuoren, R.mipmap.zhandui, R.mipmap.gouwu};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], icon(list, i));
        }

        // The withdraw button passes the shown total on as the "balance" extra.
        Api.tap(balance.findViewById(R.id.btn_to_withdraw));
        Intent withdraw = shadowOf(balance).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("1280.50", withdraw.getStringExtra("balance"));
    }

    @Test
    public void pointsRowsKeepTheirSignAndAreColouredByIt() throws Exception {
        // Jump 16 opens the points page with 3 rows and no withdraw button; values show without a
        // plus, 10 in red and -50 in light black.
        RecordListActivity<?> points = open(16, IntegralActivity.class, 3);
        assertEquals("360", points.txtTotal.getText().toString());
        assertEquals(View.GONE, points.findViewById(R.id.btn_to_withdraw).getVisibility());
        assertRow(points.listRecord, 0, R.id.txt_integral_num, "10", R.color.red);
        assertRow(points.listRecord, 1, R.id.txt_integral_num, "-50", R.color.light_black);
    }
}
