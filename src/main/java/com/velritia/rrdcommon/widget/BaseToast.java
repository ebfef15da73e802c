/*
 * Shows a short toast through the application context, so callers do not need an Activity.
 */
package com.velritia.rrdcommon.widget;

import android.widget.Toast;

import com.velritia.rrdcustomize.main.App.MainApp;

/**
 * 提示
 */
public class BaseToast {

    public static void showShort(String text) {
        Toast.makeText(MainApp.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
