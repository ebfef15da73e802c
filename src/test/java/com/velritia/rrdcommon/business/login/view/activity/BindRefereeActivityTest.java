/*
 * Exercises the referee binding screen under Robolectric, with a new user passed in the intent,
 * against the server from Api.start. Tests type an account, tap the lookup button, then read the
 * dialog of the fragment tagged "RefereeFragment" and the requests the server recorded, read back
 * by lastRequest. A confirmed bind must leave the user's token in UserCache, start the main screen
 * by its action and finish the activity.
 */
package com.velritia.rrdcommon.business.login.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.business.login.model.User;
import com.velritia.rrdcommon.business.login.model.UserCache;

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
public class BindRefereeActivityTest {

    private ApiServer server;
    private BindRefereeActivity bind;

    @Before
    public void start() throws Exception {
        server = Api.start();
        User user = new User();
        user.setToken("new-user");
        // The user carries only a token; setup() takes the activity through create, start and
        // resume so its views exist for the tests.
        bind = Robolectric.buildActivity(BindRefereeActivity.class, new Intent().putExtra("user", user)).setup().get();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Settling after the tap lets the lookup reply arrive and the fragment be added; if no
     * fragment has that tag, getDialog is called on null and the helper throws.
     */
    private Dialog lookUp(String account) throws Exception {
        bind.edtAccount.setText(account);
        Api.tap(bind.findViewById(R.id.txt_bind));
        Api.settle();
        return ((DialogFragment) bind.getSupportFragmentManager().findFragmentByTag("RefereeFragment")).getDialog();
    }

    @Test
    public void anEmptyNumberIsRefusedWithoutARequest() throws Exception {
        // An empty account is refused with a toast; settling before the null check gives any
        // request time to be recorded, so the absence means none was sent.
        Api.tap(bind.findViewById(R.id.txt_bind));
        assertEquals("推荐人会员号不能为空", ShadowToast.getTextOfLatestToast());
        Api.settle();
        assertNull(server.lastRequest("/referee/info"));
    }

    @Test
    public void confirmingAKnownNumberBindsAndOpensTheMainScreen() throws Exception {
        Dialog dialog = lookUp("10086");
        assertEquals("王小二", ((TextView) dialog.findViewById(R.id.txt_nick_name)).getText().toString());
        Api.tap(dialog.findViewById(R.id.txt_submit));
        Api.settle();
        // Confirming sends the bind with the token from the intent: the server stores referee r2
        // for account 10086, and UserCache then holds that same token.
        assertEquals("r2", server.state().getJSONObject("user").getString("referee_id"));
        assertEquals("new-user", server.lastRequest("/referee/bind").get("token"));
        assertEquals("new-user", UserCache.getToken());
        Intent main = shadowOf(bind).getNextStartedActivity();
        assertEquals("com.velritia.rrdcustomize.MAIN", main.getAction());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void continueClosesWithoutBinding() throws Exception {
        Dialog dialog = lookUp("10086");
        // Continue dismisses the dialog and no bind request is recorded.
        Api.tap(dialog.findViewById(R.id.txt_continue));
        Api.settle();
        assertFalse(dialog.isShowing());
        assertNull(server.lastRequest("/referee/bind"));
    }

    @Test
    public void skipLooksUpTheDefaultReferee() throws Exception {
        Api.tap(bind.findViewById(R.id.txt_jump));
        Api.settle();
        // Skip looks up account "0" and shows the nickname the server returns for it.
        assertEquals("0", server.lastRequest("/referee/info").get("account"));
        Dialog dialog = ((DialogFragment) bind.getSupportFragmentManager().findFragmentByTag("RefereeFragment")).getDialog();
        assertEquals("官方推荐人", ((TextView) dialog.findViewById(R.id.txt_nick_name)).getText().toString());
    }
}
