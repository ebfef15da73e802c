/*
 * A WebView whose setup method turns on JavaScript and DOM storage, asks an InterceptStrategy
 * about each URL load, hands file picking to WebChooseFileHelper and copies page titles into a
 * title TextView. JSCallHandler puts that TextView into mTitleView, so page titles appear only
 * after such a handler has been built. A title set with setNativeTitle stays: while mNativeTitle
 * is not null, page titles do not replace it.
 */
package com.velritia.rrdcommon.widget.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velritia.rrdcommon.base.view.activity.BaseWebActivity;
import com.velritia.rrdcommon.widget.webview.helper.InterceptStrategy;
import com.velritia.rrdcommon.widget.webview.helper.WebChooseFileHelper;

/**
 * 项目统一设置的 WebView：跳转可被拦截，文件选择交给 WebChooseFileHelper，
 * 标题栏（JSCallHandler 给出）跟随网页标题，设置了原生标题时固定显示原生标题
 */
public class BaseWebView extends WebView {

    /**
     * Package-visible so that JSCallHandler can assign it. It is null until then, and every write
     * to it checks for null first.
     */
    TextView mTitleView;
    private String mNativeTitle;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebViewClient(final Activity activity, final InterceptStrategy interceptStrategy, final WebChooseFileHelper chooseFileHelper) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL. With no strategy, every
                // URL loads in place.
                return interceptStrategy != null && interceptStrategy.intercept(view, url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Activities other than BaseWebActivity always follow page titles. A
                // BaseWebActivity follows them only when isTitleAutoChanged returns true. Empty
                // titles are skipped, so the bar is never blanked.
                boolean follow = !(activity instanceof BaseWebActivity) || ((BaseWebActivity) activity).isTitleAutoChanged();
                if (mTitleView != null && mNativeTitle == null && follow && !TextUtils.isEmpty(title)) {
                    mTitleView.setText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                // With no helper this returns false, which tells the WebView the chooser was not
                // handled.
                return chooseFileHelper != null && chooseFileHelper.onShowFileChooser(filePathCallback, params);
            }
        });
    }

    /**
     * 固定显示的标题，不再跟随网页标题
     */
    public void setNativeTitle(String title) {
        // Passing null lets later page titles take over the bar again.
        mNativeTitle = title;
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }
}
