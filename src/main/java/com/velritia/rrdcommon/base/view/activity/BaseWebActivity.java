/*
 * Reads the page address, title, share flag and an is-from value from the intent, then wires up
 * the BaseWebView. The web view gets a client with the subclass's intercept strategy and a file
 * chooser helper, plus a JavaScript bridge that carries the jump strategy and the title view. Back
 * presses walk the web history before the activity closes. The right title-bar button opens the
 * share board once one is set, and activity results are forwarded to the file chooser.
 */
package com.velritia.rrdcommon.base.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.widget.CustomShareBoard;
import com.velritia.rrdcommon.widget.actionbar.BaseActionBarInterface;
import com.velritia.rrdcommon.widget.webview.BaseWebView;
import com.velritia.rrdcommon.widget.webview.JSCallHandler;
import com.velritia.rrdcommon.widget.webview.helper.InterceptStrategy;
import com.velritia.rrdcommon.widget.webview.helper.JumpStrategy;
import com.velritia.rrdcommon.widget.webview.helper.WebChooseFileHelper;

/**
 * 网页页面基类：布局中 id 为 webview 的 BaseWebView 加载 "param_url"，标题为 "param_title"，
 * titleAutoChanged 时标题跟随网页；"param_support_share" 时标题栏右侧为分享
 */
public abstract class BaseWebActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseActivity<V, P>
        implements BaseActionBarInterface {

    protected boolean titleAutoChanged = true;
    protected String url;
    protected String title;
    protected boolean supportShare;
    protected int isFrom;
    protected CustomShareBoard customShareBoard;
    protected BaseWebView mWebView;
    private WebChooseFileHelper mChooseFileHelper;

    /**
     * 网页打开原生页面的方式，可为 null
     */
    protected abstract JumpStrategy getJumpStrategy();

    /**
     * 网页跳转的拦截，可为 null
     */
    protected abstract InterceptStrategy getInterceptStrategy();

    @Override
    protected void getParameters() {
        super.getParameters();
        // The raw extra passes through BaseURLConstant.parseUrl before it is stored; initView
        // skips loading when the result is empty.
        url = BaseURLConstant.parseUrl(getIntent().getStringExtra("param_url"));
        title = getIntent().getStringExtra("param_title");
        supportShare = getIntent().getBooleanExtra("param_support_share", false);
        isFrom = getIntent().getIntExtra("param_is_from", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        mWebView = (BaseWebView) findViewById(R.id.webview);
        // 网页显示时才显示标题栏（页面也可先显示原生内容）
        if (isShowing(mWebView)) {
            // A null title becomes an empty string, so the action bar never receives null here.
            getBaseActionBar().customNavigationBarWithBackBtn(title == null ? "" : title);
        }
        getBaseActionBar().getIvRightIcon().setImageResource(R.mipmap.fenxiang);
        // The icon image is always set; only its visibility follows supportShare.
        getBaseActionBar().getIvRightIcon().setVisibility(supportShare ? View.VISIBLE : View.GONE);
        // Must exist before onActivityResult, which forwards to it without a null check.
        mChooseFileHelper = new WebChooseFileHelper(this);
        mWebView.initWebViewClient(this, getInterceptStrategy(), mChooseFileHelper);
        JSCallHandler jsCallHandler = new JSCallHandler(this, mWebView, getBaseActionBar().getTvTitle());
        jsCallHandler.setJumpStrategy(getJumpStrategy());
        // Pages reach the bridge under the name "WebviewContainer"; the bridge is given the title
        // TextView along with the web view.
        mWebView.addJavascriptInterface(jsCallHandler, "WebviewContainer");
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Walks up from the view through its parents and returns false at the first one that isn't
     * VISIBLE. The walk stops at a parent that is not a View, and a null view returns true because
     * the loop never runs.
     */
    private static boolean isShowing(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (((View) v).getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    public boolean isTitleAutoChanged() {
        return titleAutoChanged;
    }

    @Override
    public void onBackPressed() {
        // Steps back one web history entry while one exists; the activity closes only when there
        // is no history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLeftBtnClick() {
        onBackPressed();
    }

    @Override
    public void onRightBtnClick() {
        // customShareBoard is not assigned in this class, so a subclass must set it for the button
        // to do anything.
        if (customShareBoard != null) {
            customShareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mChooseFileHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy unbinds the views and detaches the
        // presenter.
        mWebView.destroy();
        super.onDestroy();
    }
}
