/*
 * Lets the owner of a BaseWebView decide, one URL at a time, whether a navigation is handled
 * outside the page.
 */
package com.velritia.rrdcommon.widget.webview.helper;

import android.webkit.WebView;

/**
 * 网页内跳转的拦截；返回 true 表示已处理，网页不再加载该地址
 */
public interface InterceptStrategy {
    boolean intercept(WebView view, String url);
}
