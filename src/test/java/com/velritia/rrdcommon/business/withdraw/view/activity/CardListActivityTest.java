/*
 * Deletes a bank card through the card list screen under Robolectric. The test loads the cards
 * into BankCardManager with CardListPresenter, opens CardListActivity with the default card as
 * "current_card", long-presses the first row and confirms the alert. It then waits for the list to
 * shrink to one row and checks both the server state and the manager's list.
 */
package com.velritia.rrdcommon.business.withdraw.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.velritia.rrdcommon.business.withdraw.model.BankCardManager;
import com.velritia.rrdcommon.business.withdraw.presenter.CardListPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import apistub.Api;
import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CardListActivityTest {

    @Test
    public void aLongPressThenConfirmDeletesTheCard() throws Exception {
        ApiServer server = Api.start();
        BankCardManager.getInstance().clearCardList();
        // Clearing first means the non-null getCardList wait marks this load as finished, not an
        // older list.
        new CardListPresenter().loadCardList();
        Api.await(() -> BankCardManager.getInstance().getCardList() != null);
        CardListActivity list = Robolectric.buildActivity(CardListActivity.class,
                new Intent().putExtra("current_card", BankCardManager.getInstance().getDefaultCard())).setup().get();

        // A long press on row 0 opens the delete alert; afterwards one card is left on the server
        // and the manager keeps card 2.
        list.listCard.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the latest alert confirms the delete; the removal then comes back
        // asynchronously, hence the wait on the item count.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Api.await(() -> list.listCard.getAdapter().getItemCount() == 1);

        assertEquals(1, server.state().getJSONArray("cards").size());
        assertEquals("2", BankCardManager.getInstance().getCardList().get(0).getId());
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }
}
