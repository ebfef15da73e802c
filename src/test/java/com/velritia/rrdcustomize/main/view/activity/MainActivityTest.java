package com.velritia.rrdcustomize.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velritia.rrdcommon.business.account.view.activity.SugarActivity;
import com.velritia.rrdcommon.business.manager.AccountManager;
import com.velritia.rrdcommon.business.withdraw.model.BankCardManager;
import com.velritia.rrdcommon.business.withdraw.model.CardBean;
import com.velritia.rrdcustomize.main.App.MainApp;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apistub.Api;
import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theAppStartsAndLogoutReturnsToItWithTheAccountCleared() throws Exception {
        ApiServer server = Api.start();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Api.tap(main.get().findViewById(com.velritia.rrdcustomize.R.id.tab_mine));
        Api.await(() -> AccountManager.getInstance().getUserInfo() != null);
        BankCardManager.getInstance().setCardList(new ArrayList<>(Collections.singletonList(new CardBean())));

        SugarActivity sugar = Robolectric.buildActivity(SugarActivity.class).setup().get();
        MainApp.logout(sugar);
        assertNull(AccountManager.getInstance().getUserInfo());
        assertNull(BankCardManager.getInstance().getDefaultCard());
        Intent next = shadowOf(sugar).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(sugar.isFinishing());
        main.pause().stop().destroy();
        server.stop();
    }
}
