/*
 * Static helpers shared across the app: a click debouncer that keeps the last accepted click time
 * in a static field, dp-to-pixel conversion, clipboard copy, soft keyboard hiding, color lookup
 * and a stream reader. Methods that take no Context reach the app through MainApp.getContext().
 */
package com.velritia.rrdcommon.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velritia.rrdcustomize.main.App.MainApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 应用工具
 */
public class AppTools {

    /**
     * Holds the time of the last click that was let through. Rejected clicks do not update it. For
     * example, taps at 0, 300 and 600 ms: 300 is rejected (delta 300), and 600 is accepted because
     * its delta is still measured from 0.
     */
    private static long lastClickTime;

    /**
     * 距上次点击不足 500 毫秒时为 true
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long delta = time - lastClickTime;
        // A delta of 0 counts as not fast, so that click is accepted and the time is stored.
        if (0 < delta && delta < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static int dp2Px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 gives
        // 8.25 + 0.5, which is 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void copytoClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static String getPackageName() {
        return MainApp.getContext().getPackageName();
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(MainApp.getContext(), resId);
    }

    /**
     * 当前 Activity 是否是任务栈中唯一的 Activity
     */
    public static boolean isOnlyOneActivity(Activity activity) {
        return activity.isTaskRoot();
    }

    /**
     * 读完并关闭输入流
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // The loop ends when read returns 0 or less; -1 marks the end of the stream.
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        // Closes the caller's stream, so it must not be used after this call.
        in.close();
        return bytes.toByteArray();
    }
}
