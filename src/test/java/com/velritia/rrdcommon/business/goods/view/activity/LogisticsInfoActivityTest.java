/*
 * Opens LogisticsInfoActivity for an order id under Robolectric against the local ApiServer. It
 * waits through Api.settle for all requests before checking. Order O1 loads a tracking number with
 * two steps and one goods row, and O2 fails.
 */
package com.velritia.rrdcommon.business.goods.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velritia.rrdcommon.R;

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
public class LogisticsInfoActivityTest {

    private ApiServer server;
    private LogisticsInfoActivity logistics;

    @Before
    public void start() throws Exception {
        server = Api.start();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private void open(String orderId) throws Exception {
        logistics = Robolectric.buildActivity(LogisticsInfoActivity.class, new Intent().putExtra("orderId", orderId)).setup().get();
        Api.settle();
    }

    @Test
    public void theNumberAndStepsShowAndCopyPutsTheNumberOnTheClipboard() throws Exception {
        open("O1");
        // The label joins the company and the number with a full-width colon and a space. Copy
        // puts only the number on the clipboard and shows a toast.
        assertEquals("顺丰速运： SF1234567890", logistics.tvOrderNum.getText().toString());
        assertEquals(2, logistics.rvLogistic.getAdapter().getItemCount());
        assertEquals(1, logistics.rvGoods.getAdapter().getItemCount());
        Api.tap(logistics.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) logistics.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorAndAFailedRefreshKeepsTheData() throws Exception {
        // A failed first load leaves one child in the error container.
        open("O2");
        assertEquals(1, logistics.viewErrParent.getChildCount());

        open("O1");
        // Stopping the server after O1 has loaded makes the pull-to-refresh fail. settle waits for
        // that request, after which no error view has been added and the old number stays.
        server.stop();
        logistics.refreshLayout.autoRefresh();
        Api.settle();
        assertEquals(0, logistics.viewErrParent.getChildCount());
        assertEquals("顺丰速运： SF1234567890", logistics.tvOrderNum.getText().toString());
    }
}
