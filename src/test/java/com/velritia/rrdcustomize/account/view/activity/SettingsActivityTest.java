/*
 * Drives the settings screen under Robolectric against a stub API server whose JSON state the
 * tests both read and edit. Each test starts the server, builds MainActivity, shows its Mine tab,
 * then opens settings the way Mine does: it posts JumpEvent 8 and builds SettingsActivity from the
 * intent MainActivity started. Tests tap rows and accept dialogs through confirm. They then check
 * the result where it applies: in the server state, in the settings views, and in AccountManager
 * or Mine's own views. Teardown runs queued main-thread work before destroying MainActivity and
 * stopping the server.
 */
package com.velritia.rrdcustomize.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velritia.rrdcommon.business.jump.JumpEvent;
import com.velritia.rrdcommon.business.manager.AccountManager;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.main.view.activity.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.Api;
import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private ApiServer server;
    /**
     * Kept as a controller, not just the activity, so teardown can walk it through pause, stop and
     * destroy, and so tests can read Mine's views after a change made in settings.
     */
    private ActivityController<MainActivity> main;
    private SettingsActivity settings;

    @Before
    public void start() throws Exception {
        // The server comes up before any activity is built, so requests made during setup have an
        // answer.
        server = Api.start();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Mine is shown here so its name view is filled; the nickname test later checks that this
        // view changes without Mine being shown again.
        Api.tap(main.get().findViewById(R.id.tab_mine));
        Api.settle();
        settings = open();
    }

    @After
    public void stop() {
        // Idling first lets posted callbacks finish while the activity and the server still exist.
        shadowOf(Looper.getMainLooper()).idle();
        main.pause().stop().destroy();
        server.stop();
    }

    /** 设置 as Mine opens it: JumpEvent 8 through MainActivity. */
    private SettingsActivity open() {
        // Each post makes MainActivity start one activity, and getNextStartedActivity takes that
        // intent off the queue, so open can be called again later for a fresh instance.
        EventBus.getDefault().post(new JumpEvent(8));
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    private void confirm() throws Exception {
        // The latest dialog is the one the preceding tap opened; settling afterwards lets the
        // request sent by its positive button come back before the asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Api.settle();
    }

    @Test
    public void theScreenShowsTheAccountAndANewNicknameReachesTheServerAndMine() throws Exception {
        // These values come from the stub's initial user and from the app build, before any edit.
        assertEquals("小李", settings.txtNickName.getText().toString());
        assertEquals("1001", settings.txtAccount.getText().toString());
        assertEquals("男", settings.txtSex.getText().toString());
        assertEquals("1.0.0", settings.txtVersion.getText().toString());

        Api.tap(settings.findViewById(R.id.rl_nick_name));
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("小王");
        confirm();
        assertEquals("小王", server.state().getJSONObject("user").getString("name"));
        assertEquals("小王", settings.txtNickName.getText().toString());
        // Mine's name is read from MainActivity, which stays alive behind settings, so this checks
        // that the change reaches it without reopening the tab.
        TextView mineName = (TextView) main.get().findViewById(com.velritia.rrdcommon.R.id.txt_name);
        assertEquals("小王", mineName.getText().toString());
    }

    @Test
    public void aPickedAreaIsSavedAndShown() throws Exception {
        Api.tap(settings.findViewById(R.id.rl_area));
        // Three picks at position 1 walk down the area levels; the popup is looked up again each
        // round so the click goes to whatever list shows after the previous pick.
        for (int position : new int[]{1, 1, 1}) {
            ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(com.velritia.rrdcommon.R.id.list_condition);
            // performItemClick needs a row view, so one is built from the adapter for that
            // position.
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        }
        Api.settle();
        assertEquals("广东省 深圳市 南山区", server.state().getJSONObject("user").getString("area"));
        assertEquals("440300", server.state().getJSONObject("user").getString("city_code"));
        assertEquals("广东省 深圳市 南山区", AccountManager.getInstance().getRegion());
        assertEquals("广东省 深圳市 南山区", settings.txtArea.getText().toString());
    }

    @Test
    public void theNotifySwitchKeepsItsStateAcrossARestart() {
        assertTrue(settings.switchMessage.isChecked());
        settings.switchMessage.performClick();
        // A fresh instance reading unchecked shows the switch state is stored outside the
        // activity, not only in its view.
        assertFalse(open().switchMessage.isChecked());
    }

    @Test
    public void updateSaysCurrentOrNewer() throws Exception {
        Api.tap(settings.findViewById(R.id.rl_update));
        Api.settle();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // The three runs check the installed 1.0.0 against the stub's initial version, then a
        // newer 1.0.10, then an older 0.9; only the newer one gives the new-version toast.
        server.state().getJSONObject("app").put("version_name", "1.0.10");
        Api.tap(settings.findViewById(R.id.rl_update));
        Api.settle();
        assertEquals("发现新版本1.0.10", ShadowToast.getTextOfLatestToast());
        server.state().getJSONObject("app").put("version_name", "0.9");
        Api.tap(settings.findViewById(R.id.rl_update));
        Api.settle();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedImageBecomesTheAvatar() throws Exception {
        Api.tap(settings.findViewById(R.id.rl_user_pic));
        // The tap asks for content through startActivityForResult; the intent is kept so the
        // result can be sent back for that same request.
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri image = Uri.parse("content://media/images/7");
        // Registering the bytes under the uri makes the activity's read of it return {1, 2, 3}.
        shadowOf(settings.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        Api.settle();
        String avatar = server.state().getJSONObject("user").getString("avatar");
        assertTrue(avatar.startsWith("/img/avatar/upload_"));
        // Uploads are keyed by the stored avatar path, and the stored value must equal the Base64
        // of the picked bytes, "AQID", so the file went up unchanged.
        assertEquals(Base64.encodeToString(new byte[]{1, 2, 3}, Base64.NO_WRAP), server.state().getJSONObject("uploads").getString(avatar));
        assertEquals(avatar, AccountManager.getInstance().getUserInfo().getAvatar());
    }

    @Test
    public void clearingEmptiesTheCache() throws Exception {
        // The file is written before a new SettingsActivity is opened because the size text is
        // filled when the activity is built; 2048 bytes / 1024 reads as "2.0KB".
        try (FileOutputStream out = new FileOutputStream(new File(settings.getCacheDir(), "page.html"))) {
            out.write(new byte[2048]);
        }
        settings = open();
        assertEquals("2.0KB", settings.txtCache.getText().toString());
        Api.tap(settings.findViewById(R.id.rl_cache));
        // No settle here: the clearing and the new text both happen within the tap itself.
        assertEquals("0.0KB", settings.txtCache.getText().toString());
    }

    @Test
    public void logoutAfterConfirmingClearsTheAccountAndReturnsToTheMainScreen() throws Exception {
        Api.tap(settings.findViewById(R.id.logout_relativelayout));
        // Logout only happens after the confirm dialog's positive button is pressed.
        confirm();
        assertNull(AccountManager.getInstance().getUserInfo());
        Intent next = shadowOf(settings).getNextStartedActivity();
        // One step both starts MainActivity and finishes settings.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
