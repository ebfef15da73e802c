/*
 * Keeps the current account's data in the app's key-value cache through CacheUtil, next to the
 * login User held by UserCache. Account info is stored as a fastjson string under "account_info"
 * and parsed again on each read. The guider flags are checked in both stores. The check*Changed
 * methods remember the last shop name, nickname and avatar, and wipe the cached poster when any of
 * them changes.
 */
package com.velritia.rrdcommon.business.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velritia.rrdcommon.business.account.model.AccountInfo;
import com.velritia.rrdcommon.business.login.model.User;
import com.velritia.rrdcommon.business.login.model.UserCache;
import com.velritia.rrdcommon.utils.CacheUtil;

/**
 * 用于获得当前账号相关信息
 */
public class AccountManager {

    private static AccountManager mInstance;

    /**
     * Lazy singleton, created on first call with no locking.
     */
    public static AccountManager getInstance() {
        if (mInstance == null) {
            mInstance = new AccountManager();
        }
        return mInstance;
    }

    private AccountManager() {
    }

    /**
     * Poster, shop name, nickname and avatar caches are left as they are.
     */
    public void cleanCache() {
        // 清除全局账号信息缓存
        UserCache.clean();
        // 清除缓存的账号信息
        AccountManager.getInstance().saveUserInfo(null);
        // 清除缓存的地区信息
        AccountManager.getInstance().saveRegion(null);
    }

    /**
     * 保存地区
     */
    public void saveRegion(String region) {
        CacheUtil.putCache("region", region);
    }

    /**
     * 获得地区
     */
    public String getRegion() {
        return CacheUtil.getCache("region", "");
    }

    /**
     * 保存账号信息
     */
    public void saveUserInfo(AccountInfo accountInfo) {
        // The guider flag from the new account info is also copied onto the cached User, so
        // isTuike can answer from either store.
        User user = UserCache.get();
        if (user != null && accountInfo != null) {
            user.setIs_guider(accountInfo.getIs_guider());
            UserCache.save(user);
        }
        if (accountInfo == null) {
            CacheUtil.putCache("account_info", null);
        }

        CacheUtil.putCache("account_info", JSON.toJSONString(accountInfo));
    }

    /**
     * 获得账号信息
     */
    public AccountInfo getUserInfo() {
        String accountInfoStr = CacheUtil.getCache("account_info", "");
        AccountInfo accountInfo = null;
        try {
            // Parse failures are swallowed and give null, as does an empty cache string.
            accountInfo = JSON.parseObject(accountInfoStr, AccountInfo.class);
        } catch (Exception e) {
        }
        return accountInfo;
    }

    /**
     * 获得token
     */
    public String getToken() {
        return UserCache.getToken();
    }

    /**
     * 是否是推客
     */
    public boolean isTuike() {
        User user = UserCache.get();
        AccountInfo accountInfo = getUserInfo();
        // && binds tighter than ||, so this is true when either the account info or the cached
        // User says "true". For example, account info "false" with User "true" still returns true.
        if (accountInfo != null && "true".equals(accountInfo.getIs_guider()) ||
                user != null && "true".equals(user.getIs_guider())) {
            return true;
        }
        return false;
    }

    /**
     * 是否是已停用的推客
     */
    public boolean isTuikeDisable() {
        User user = UserCache.get();
        AccountInfo accountInfo = getUserInfo();
        // Same either-store rule as isTuike, but the disabled flag is the string "1".
        if (accountInfo != null && "1".equals(accountInfo.getIs_guider_disable()) ||
                user != null && "1".equals(user.getIs_guider_disable())) {
            return true;
        }
        return false;
    }

    public String getAppId() {
        return CacheUtil.getCache("app_id", "");
    }

    /**
     * 获得商家id(商城id）
     */
    public String getMerchantId() {
        return CacheUtil.getCache("merchant_id", "");
    }

    /**
     * 获得店铺id
     */
    public String getShopId() {
        return CacheUtil.getCache("shop_id", "");
    }

    // ---------------- 缓存推广海报
    public void savePoster(String poster) {
        CacheUtil.putCache("poster", poster);
    }

    public String getPoster() {
        return CacheUtil.getCache("poster", "");
    }

    public void clearPoster() {
        CacheUtil.putCache("poster", "");
    }

    /**
     * 比较当前保存的店铺名与服务器获得的店铺名
     */
    public void checkShopnameChanged(String newShopname) {
        // Empty names are ignored. The first non-empty name is only stored. After that, only a
        // different name both replaces it and clears the poster: with "A" stored, a new "B" clears
        // the poster and a new "A" does not.
        if (!TextUtils.isEmpty(newShopname)) {
            String tempShopname = CacheUtil.getCache("shopname", "");
            if (TextUtils.isEmpty(tempShopname)) {
                CacheUtil.putCache("shopname", newShopname);
            } else if (!tempShopname.equals(newShopname)) {
                CacheUtil.putCache("shopname", newShopname);
                clearPoster();
            }
        }
    }

    /**
     * 比较当前保存的昵称和服务器获得的昵称
     */
    public void checkNicknameChanged(String newNickname) {
        // Same rule as the shop name, under the "nickname" key.
        if (!TextUtils.isEmpty(newNickname)) {
            String tempNickname = CacheUtil.getCache("nickname", "");
            if (TextUtils.isEmpty(tempNickname)) {
                CacheUtil.putCache("nickname", newNickname);
            } else if (!tempNickname.equals(newNickname)) {
                CacheUtil.putCache("nickname", newNickname);
                clearPoster();
            }
        }
    }

    /**
     * 比较当前保存的头像和服务器获得的头像
     */
    public void checkHeaderUrlChanged(String newHeaderUrl) {
        // Same rule again, under "headerUrl".
        if (!TextUtils.isEmpty(newHeaderUrl)) {
            String tempHeaderUrl = CacheUtil.getCache("headerUrl", "");
            if (TextUtils.isEmpty(tempHeaderUrl)) {
                CacheUtil.putCache("headerUrl", newHeaderUrl);
            } else if (!tempHeaderUrl.equals(newHeaderUrl)) {
                CacheUtil.putCache("headerUrl", newHeaderUrl);
                clearPoster();
            }
        }
    }

}
