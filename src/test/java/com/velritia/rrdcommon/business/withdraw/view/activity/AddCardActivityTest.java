/*
 * Drives the add-card screen under Robolectric: it loads the bank list from the server on open,
 * lets the user pick a bank and a region from popup lists, and enables confirm only once the
 * required fields are filled. Confirming sends the card, reloads the card list into
 * BankCardManager and finishes the activity. Setup clears that manager so the confirm test can
 * wait for its list to become non-null again.
 */
package com.velritia.rrdcommon.business.withdraw.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.velritia.rrdcommon.business.withdraw.model.BankCardManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apistub.Api;
import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AddCardActivityTest {

    private ApiServer server;
    private AddCardActivity add;

    @Before
    public void start() throws Exception {
        server = Api.start();
        // A null list before the test makes a non-null getCardList a sign that the reload after
        // confirm is done.
        BankCardManager.getInstance().clearCardList();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private void open() throws Exception {
        add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        // Waits for the bank list request, then idles so its reply reaches the views before any
        // typing.
        Api.await(() -> server.lastRequest("/withdraw/banks") != null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a row of the bottom list that is showing. */
    private static void pick(int position) {
        // Reads the most recently shown popup window, so each pick acts on the list opened by the
        // last tap or pick.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.velritia.rrdcommon.R.id.list_condition);
        // Builds the row view straight from the adapter and clicks it with the id equal to its
        // position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private void fillNameNumberAndBank() throws Exception {
        add.edtName.setText("李明");
        // Confirm is checked disabled with a ten-digit number and no bank; the number is then made
        // eleven digits before a bank is picked.
        add.edtNum.setText("6225880011");
        assertFalse(add.btnConfirm.isEnabled());
        add.edtNum.setText("62258800112");
        Api.tap(add.llChooseBank);
        // Row 3 is the bank whose code, CMB, the confirm test finds on the server.
        pick(3);
        assertEquals("招商银行", add.txtBankName.getText().toString());
    }

    @Test
    public void aConfirmedCardWithItsRegionReachesTheServerAndTheCardList() throws Exception {
        open();
        fillNameNumberAndBank();
        assertFalse(add.btnConfirm.isEnabled());
        Api.tap(add.findViewById(com.velritia.rrdcommon.R.id.ll_choose_region));
        // The three picks choose province, city and district, rows 0, 0 and 1, giving the region
        // shown below and the province 330000 and city 330100 the server stores.
        pick(0);
        pick(0);
        pick(1);
        assertEquals("浙江省 杭州市 西湖区", add.txtRegion.getText().toString());
        // With the region set, confirm still needs the sub-branch name.
        assertFalse(add.btnConfirm.isEnabled());
        add.edtSubBank.setText("西湖支行");
        assertTrue(add.btnConfirm.isEnabled());

        Api.tap(add.btnConfirm);
        Api.await(() -> BankCardManager.getInstance().getCardList() != null);
        // The new card sits at index 2, after the two already in the server state, and the
        // manager's list then holds 3 cards.
        JSONObject card = server.state().getJSONArray("cards").getJSONObject(2);
        assertEquals("62258800112", card.getString("account_no"));
        assertEquals("CMB", card.getString("bank_code"));
        assertEquals("西湖支行", card.getString("brabank_name"));
        assertEquals("330100", card.getString("city_code"));
        assertEquals("330000", card.getString("province_code"));
        assertEquals(3, BankCardManager.getInstance().getCardList().size());
        assertTrue(add.isFinishing());
    }

    @Test
    public void withoutRegionRowsNameNumberAndBankAreEnough() throws Exception {
        open();
        // With needRegion(false), name, eleven-digit number and bank alone enable confirm.
        add.needRegion(false);
        fillNameNumberAndBank();
        assertTrue(add.btnConfirm.isEnabled());
    }

    @Test
    public void anEmptyBankListIsSaid() throws Exception {
        // Emptying the server's banks before open makes the bank chooser show a toast about
        // missing bank data.
        server.state().getJSONArray("banks").clear();
        open();
        Api.tap(add.llChooseBank);
        assertEquals("未获取到开户银行数据", ShadowToast.getTextOfLatestToast());
    }
}
