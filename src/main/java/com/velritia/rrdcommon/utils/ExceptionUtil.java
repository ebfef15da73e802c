/*
 * Logs an exception at error level with its message and stack trace, under the tag ExceptionUtil.
 */
package com.velritia.rrdcommon.utils;

import android.util.Log;

/**
 * 异常输出
 */
public class ExceptionUtil {

    public static void showException(Exception e) {
        Log.e("ExceptionUtil", e.getMessage(), e);
    }
}
