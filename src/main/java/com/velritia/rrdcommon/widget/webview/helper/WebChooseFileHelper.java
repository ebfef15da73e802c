/*
 * Connects a WebView file input to an Activity result. onShowFileChooser stores the page's
 * callback and starts the chooser intent. The owning Activity must forward onActivityResult here
 * so that the chosen URIs reach the page. Only one callback is kept at a time.
 */
package com.velritia.rrdcommon.widget.webview.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * 网页中的文件选择：打开系统选择器，选中的文件交回网页
 */
public class WebChooseFileHelper {

    public static final int REQUEST_CHOOSE_FILE = 0x1001;

    private final Activity mActivity;
    private ValueCallback<Uri[]> mFilePathCallback;

    public WebChooseFileHelper(Activity activity) {
        mActivity = activity;
    }

    public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
        // An earlier request that was never answered gets null, so that page is not left waiting.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;
        mActivity.startActivityForResult(params.createIntent(), REQUEST_CHOOSE_FILE);
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHOOSE_FILE && mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared so that a later result with the same request code is not delivered twice.
            mFilePathCallback = null;
        }
    }
}
