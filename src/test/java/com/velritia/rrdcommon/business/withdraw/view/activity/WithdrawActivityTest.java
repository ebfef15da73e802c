/*
 * Covers the withdraw screen under Robolectric: opened with a balance of "100.00", it loads cards
 * from the server, shows one, enables the button only with a card and an amount within the
 * balance, and sends the withdrawal with the shown card's id. A RefreshCardEvent on EventBus makes
 * it load the list again, and a row tapped in CardListActivity replaces the shown card. Teardown
 * idles the looper, then pauses, stops and destroys the activity before stopping the server.
 */
package com.velritia.rrdcommon.business.withdraw.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.velritia.rrdcommon.business.withdraw.model.BankCardManager;
import com.velritia.rrdcommon.event.RefreshCardEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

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
public class WithdrawActivityTest {

    private ApiServer server;
    private ActivityController<WithdrawActivity> controller;
    private WithdrawActivity withdraw;

    @Before
    public void start() throws Exception {
        // The shared manager is cleared so each test starts without a card list left by an earlier
        // test.
        BankCardManager.getInstance().clearCardList();
        server = Api.start();
    }

    private void open() {
        // The balance extra is the upper limit for the amount the button accepts.
        controller = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent().putExtra("balance", "100.00")).setup();
        withdraw = controller.get();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        // controller is set only by open, so every test here must call open or awaitCard before
        // teardown runs.
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Waits until the card label shows the given text, meaning the list loaded and a card was
     * picked.
     */
    private void awaitCard(String shown) throws Exception {
        open();
        Api.await(() -> shown.equals(withdraw.txtCardName.getText().toString()));
    }

    @Test
    public void theButtonNeedsACardAndAnAmountUpToTheBalance() throws Exception {
        JSONArray cards = server.state().getJSONArray("cards");
        // Copies the cards before clearing, because clear empties the same array that the server
        // state holds.
        JSONArray saved = new JSONArray(new ArrayList<>(cards));
        cards.clear();
        open();
        Api.await(() -> server.lastRequest("/withdraw/cards") != null);
        shadowOf(Looper.getMainLooper()).idle();
        // Without a card, 100 leaves the button disabled; after the reload, empty is disabled, 100
        // equal to the balance is enabled and 100.01 is disabled, so the limit is inclusive.
        withdraw.edtAmount.setText("100");
        assertFalse(withdraw.btnWithdraw.isEnabled());

        // a card added elsewhere: RefreshCardEvent makes the screen load the list again
        cards.addAll(saved);
        EventBus.getDefault().post(new RefreshCardEvent());
        Api.await(() -> "中国建设银行(5678)".equals(withdraw.txtCardName.getText().toString()));
        withdraw.edtAmount.setText("");
        assertFalse(withdraw.btnWithdraw.isEnabled());
        withdraw.edtAmount.setText("100");
        assertTrue(withdraw.btnWithdraw.isEnabled());
        withdraw.edtAmount.setText("100.01");
        assertFalse(withdraw.btnWithdraw.isEnabled());
    }

    @Test
    public void aWithdrawLowersTheServersBalance() throws Exception {
        awaitCard("中国建设银行(5678)");
        withdraw.edtAmount.setText("80.50");
        Api.tap(withdraw.btnWithdraw);
        // The server balance drops to 1200.00 and a record of -80.50 is added; the request carried
        // bank_id 2, the card shown on open.
        Api.await(() -> "1200.00".equals(server.state().getJSONObject("user").getString("balance")));
        Api.await(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.lastRequest("/withdraw/apply").get("bank_id"));
        assertEquals("-80.50", server.state().getJSONArray("balance_records").getJSONObject(0).getString("cash"));
    }

    @Test
    public void withEveryCardDeletedAWithdrawIsRefused() throws Exception {
        awaitCard("中国建设银行(5678)");
        withdraw.edtAmount.setText("10");
        // Clearing the server's cards and reloading leaves no card, so the tap shows a toast
        // asking to add one; the settle before the null check gives any request time to be
        // recorded.
        server.state().getJSONArray("cards").clear();
        EventBus.getDefault().post(new RefreshCardEvent());
        Api.settle();
        Api.tap(withdraw.btnWithdraw);
        assertEquals("请先添加银行卡", ShadowToast.getTextOfLatestToast());
        Api.settle();
        assertNull(server.lastRequest("/withdraw/apply"));
    }

    @Test
    public void aCardChosenInTheListBecomesTheWithdrawCard() throws Exception {
        awaitCard("中国建设银行(5678)");
        Api.tap(withdraw.findViewById(com.velritia.rrdcommon.R.id.ll_card));
        // The intent started by tapping ll_card builds a real CardListActivity with 2 rows;
        // tapping row 0 finishes it, the withdraw screen shows that card and the next withdrawal
        // sends bank_id 1.
        Intent intent = shadowOf(withdraw).getNextStartedActivity();
        CardListActivity list = Robolectric.buildActivity(CardListActivity.class, intent).setup().get();
        RecyclerView rows = list.listCard;
        assertEquals(2, rows.getAdapter().getItemCount());
        Api.tap(rows.findViewHolderForAdapterPosition(0).itemView);

        assertTrue(list.isFinishing());
        assertEquals("中国工商银行(3445)", withdraw.txtCardName.getText().toString());
        withdraw.edtAmount.setText("10");
        Api.tap(withdraw.btnWithdraw);
        Api.await(() -> server.lastRequest("/withdraw/apply") != null);
        assertEquals("1", server.lastRequest("/withdraw/apply").get("bank_id"));
    }
}
