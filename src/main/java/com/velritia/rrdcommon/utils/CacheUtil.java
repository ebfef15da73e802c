/*
 * Keeps string values in the private SharedPreferences file "rrd_cache", which is opened through
 * the application context on every call.
 */
package com.velritia.rrdcommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velritia.rrdcustomize.main.App.MainApp;

/**
 * 本地缓存（SharedPreferences）
 */
public class CacheUtil {

    private static SharedPreferences getPreferences() {
        return MainApp.getContext().getSharedPreferences("rrd_cache", Context.MODE_PRIVATE);
    }

    /**
     * 保存缓存，value 为 null 时删除
     */
    public static void putCache(String key, String value) {
        // apply() writes to disk in the background, but a getCache that follows already sees the
        // new value in memory.
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getCache(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }
}
