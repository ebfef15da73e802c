/*
 * Shows a web page in the shared web activity, with this app's layout, jump handling and link
 * interception. The url comes from the intent. start() passes param_url and param_title. A
 * KEY_WEB_UEL code replaces url after the superclass has handled its parameters, choosing either
 * the sign page or the confirm-order page for order_id.
 */
package com.velritia.rrdcustomize.main.view.activity;

import android.content.Context;
import android.content.Intent;

import com.velritia.rrdcommon.base.view.activity.BaseWebActivity;
import com.velritia.rrdcommon.widget.webview.helper.InterceptStrategy;
import com.velritia.rrdcommon.widget.webview.helper.JumpStrategy;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.main.constant.URLConstant;
import com.velritia.rrdcustomize.main.view.helper.WebInterceptHelper;
import com.velritia.rrdcustomize.main.view.helper.WebJumpHelper;

/**
 * 网页：打开 "param_url"，或按 "KEY_WEB_UEL" 打开签到页（4097）、"order_id" 的确认订单页（4098）
 */
public class WebActivity extends BaseWebActivity {

    /**
     * Values for the KEY_WEB_UEL extra that getParameters checks. Callers put one of them in the
     * intent instead of a url.
     */
    public static final int WEB_SIGN = 4097;
    public static final int WEB_CONFIRM_ORDER = 4098;

    /**
     * 在网页中打开 url
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("param_url", url);
        intent.putExtra("param_title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected JumpStrategy getJumpStrategy() {
        return new WebJumpHelper(this);
    }

    @Override
    protected InterceptStrategy getInterceptStrategy() {
        return new WebInterceptHelper(this);
    }

    @Override
    protected void getParameters() {
        // Runs before the key check, so that a matching key has the last word on url.
        super.getParameters();
        // A missing extra gives 0, which matches neither code, so url keeps whatever the
        // superclass set.
        int key = getIntent().getIntExtra("KEY_WEB_UEL", 0);
        if (key == WEB_SIGN) {
            url = URLConstant.parseUrl(URLConstant.SIGN_URL);
        } else if (key == WEB_CONFIRM_ORDER) {
            url = URLConstant.parseUrl(URLConstant.CONFIRM_ORDER_URL + getIntent().getStringExtra("order_id"));
        }
    }
}
