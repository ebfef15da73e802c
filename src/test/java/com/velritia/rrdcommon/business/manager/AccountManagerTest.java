/*
 * Checks AccountManager against UserCache and CacheUtil under Robolectric. saveUserInfo keeps the
 * account info and copies the guider flag onto a cached user only when one exists; the tuike flags
 * are read from the saved info or, when that is null, the cached user; the check methods store the
 * shop name, nickname and avatar url and clear the saved poster when a stored value changes;
 * cleanCache empties everything except the poster.
 */
package com.velritia.rrdcommon.business.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velritia.rrdcommon.business.account.model.AccountInfo;
import com.velritia.rrdcommon.business.login.model.User;
import com.velritia.rrdcommon.business.login.model.UserCache;
import com.velritia.rrdcommon.utils.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    private final AccountManager manager = AccountManager.getInstance();

    /**
     * Builds an info with only a name and the two guider flags, given as the strings
     * "true"/"false" and "1"/"0" that the tests use.
     */
    private static AccountInfo info(String name, String isGuider, String disable) {
        AccountInfo info = new AccountInfo();
        info.setName(name);
        info.setIs_guider(isGuider);
        info.setIs_guider_disable(disable);
        return info;
    }

    /**
     * The cached user's token t1 is what getToken later returns.
     */
    private static void cacheUser(String isGuider, String disable) {
        User user = new User();
        user.setToken("t1");
        user.setIs_guider(isGuider);
        user.setIs_guider_disable(disable);
        UserCache.save(user);
    }

    @Test
    public void isGuiderIsCopiedOntoTheCachedUserOnly() {
        // With no cached user the save leaves UserCache empty; once a user with is_guider "false"
        // is cached, the next save turns it to "true" and keeps token t1.
        manager.saveUserInfo(info("a", "true", "0"));
        assertNull(UserCache.get());
        cacheUser("false", "0");
        manager.saveUserInfo(info("a", "true", "0"));
        assertEquals("true", UserCache.get().getIs_guider());
        assertEquals("t1", manager.getToken());
    }

    @Test
    public void tuikeFlagsComeFromEitherSource() {
        // Both flags start false; info with "true" and "1" turns both on; after the info is
        // cleared with null, the cached user decides, first "true"/"1" then "false"/"0".
        assertFalse(manager.isTuike());
        assertFalse(manager.isTuikeDisable());
        manager.saveUserInfo(info("a", "true", "1"));
        assertTrue(manager.isTuike());
        assertTrue(manager.isTuikeDisable());
        manager.saveUserInfo(null);
        cacheUser("true", "1");
        assertTrue(manager.isTuike());
        assertTrue(manager.isTuikeDisable());
        cacheUser("false", "0");
        assertFalse(manager.isTuike());
        assertFalse(manager.isTuikeDisable());
    }

    @Test
    public void aChangedNameOrAvatarClearsThePoster() {
        // Trace per key: a poster is saved, "" is stored, "A" is stored over the empty value and
        // the poster stays, "A" again leaves it, and only the change from "A" to "B" clears the
        // poster.
        String[] keys = {"shopname", "nickname", "headerUrl"};
        for (int i = 0; i < keys.length; i++) {
            manager.savePoster("poster.png");
            check(i, "");
            assertEquals("", CacheUtil.getCache(keys[i], ""));
            check(i, "A");
            assertEquals("A", CacheUtil.getCache(keys[i], ""));
            check(i, "A");
            assertEquals("poster.png", manager.getPoster());
            check(i, "B");
            assertEquals("B", CacheUtil.getCache(keys[i], ""));
            assertEquals("", manager.getPoster());
        }
    }

    /**
     * 0 maps to shop name, 1 to nickname and anything else to avatar url, in the same order as the
     * keys array.
     */
    private void check(int which, String value) {
        if (which == 0) manager.checkShopnameChanged(value);
        else if (which == 1) manager.checkNicknameChanged(value);
        else manager.checkHeaderUrlChanged(value);
    }

    @Test
    public void cleanCacheKeepsOnlyThePoster() {
        // After cleanCache the user, the info, the region and the token are gone, region and token
        // reading as "", while the poster survives.
        cacheUser("true", "0");
        manager.saveUserInfo(info("a", "true", "0"));
        manager.saveRegion("浙江省 杭州市");
        manager.savePoster("poster.png");
        manager.cleanCache();
        assertNull(UserCache.get());
        assertNull(manager.getUserInfo());
        assertEquals("", manager.getRegion());
        assertEquals("", manager.getToken());
        assertEquals("poster.png", manager.getPoster());
    }
}
