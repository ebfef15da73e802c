/*
 * Receives each callNative request on the UI thread as a function name and a string map.
 */
package com.velritia.rrdcommon.widget.webview.helper;

import java.util.Map;

/**
 * 网页通过 JS 请求打开原生页面
 */
public interface JumpStrategy {
    void openNativePage(String funcName, Map<String, String> params);
}
