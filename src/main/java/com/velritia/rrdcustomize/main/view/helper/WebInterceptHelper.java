/*
 * Lets the web view keep http and https links, and hands every other scheme to the system. tel:
 * links open the dialer through ACTION_DIAL, and everything else goes out as ACTION_VIEW.
 */
package com.velritia.rrdcustomize.main.view.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.velritia.rrdcommon.utils.ExceptionUtil;
import com.velritia.rrdcommon.widget.webview.helper.InterceptStrategy;

/**
 * 网页中非 http(s) 的链接（电话、其他应用）交给系统打开
 */
public class WebInterceptHelper implements InterceptStrategy {

    private Activity mActivity;

    public WebInterceptHelper(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean intercept(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            mActivity.startActivity(new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ExceptionUtil.showException(e);
        }
        return true;
    }
}
