/*
 * Connects a web page to native screens. The constructor gives the WebView its title bar.
 * callNative, which page JavaScript calls, parses the JSON parameters and passes them, with the
 * function name, to the current JumpStrategy on the UI thread.
 */
package com.velritia.rrdcommon.widget.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.velritia.rrdcommon.widget.webview.helper.JumpStrategy;

import java.util.Map;

/**
 * 网页调用原生的桥（以 "WebviewContainer" 加入网页）：
 * WebviewContainer.callNative(funcName, JSON 参数) 交给 JumpStrategy 打开原生页面；
 * 标题栏跟随网页标题
 */
public class JSCallHandler {

    private final Activity mActivity;
    private JumpStrategy mJumpStrategy;

    public JSCallHandler(Activity activity, BaseWebView webView, TextView title) {
        mActivity = activity;
        // Without this assignment BaseWebView has nowhere to put page titles.
        webView.mTitleView = title;
    }

    public void setJumpStrategy(JumpStrategy jumpStrategy) {
        mJumpStrategy = jumpStrategy;
    }

    @JavascriptInterface
    public void callNative(final String funcName, String params) {
        // This runs on the JavaScript bridge thread. A null params string becomes an empty map, so
        // callNative("x", null) passes x with no entries.
        final Map<String, String> map = JSON.parseObject(params == null ? "{}" : params, new TypeReference<Map<String, String>>() {
        });
        // The strategy is read when the posted task runs, so a strategy set between the call and
        // the task is the one used. If none is set, the request is dropped.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mJumpStrategy != null) {
                    mJumpStrategy.openNativePage(funcName, map);
                }
            }
        });
    }
}
