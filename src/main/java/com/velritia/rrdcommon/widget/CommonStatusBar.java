/*
 * Makes an Activity's status bar transparent and lays content out beneath it, and can switch the
 * status-bar icons and text to dark.
 */
package com.velritia.rrdcommon.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 状态栏
 */
public class CommonStatusBar {

    /**
     * 透明状态栏，内容延伸到状态栏下，状态栏文字为白色
     */
    public static void setStatusBarByTransparent(Activity activity) {
        setStatusBarByTransparent(activity, false);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下；darkText 为 true 时状态栏文字为深色
     */
    public static void setStatusBarByTransparent(Activity activity, boolean darkText) {
        // Below API 23 the method returns without changing anything; the light-status-bar flag is
        // only available from M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces the decor view's earlier system UI flags instead of merging with them.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
