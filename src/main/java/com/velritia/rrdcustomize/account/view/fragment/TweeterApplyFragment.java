/*
 * Hosts the tweeter application page in a BaseWebView that forms the whole fragment view. The web
 * view gets WebInterceptHelper as its client helper. A JSCallHandler, given the host activity's
 * title view and a WebJumpHelper jump strategy, is exposed to page scripts as WebviewContainer.
 * The web view is destroyed before the fragment's view is torn down.
 */
package com.velritia.rrdcustomize.account.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.widget.webview.BaseWebView;
import com.velritia.rrdcommon.widget.webview.JSCallHandler;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.main.constant.URLConstant;
import com.velritia.rrdcustomize.main.view.helper.WebInterceptHelper;
import com.velritia.rrdcustomize.main.view.helper.WebJumpHelper;

/**
 * 申请成为推客：网页，同意协议后网页通过 JS 打开推客中心
 */
public class TweeterApplyFragment extends Fragment {

    BaseWebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = (BaseWebView) inflater.inflate(R.layout.activity_web, container, false);
        mWebView.initWebViewClient(getActivity(), new WebInterceptHelper(getActivity()), null);
        // The cast requires the host activity to be a BaseActivity.
        JSCallHandler jsCallHandler = new JSCallHandler(getActivity(), mWebView, ((BaseActivity) getActivity()).getBaseActionBar().getTvTitle());
        jsCallHandler.setJumpStrategy(new WebJumpHelper(getActivity()));
        // Registered before loadUrl, so page scripts can reach the bridge as soon as the page
        // loads.
        mWebView.addJavascriptInterface(jsCallHandler, "WebviewContainer");
        mWebView.loadUrl(URLConstant.parseUrl(URLConstant.TWEETER_APPLY_URL));
        return mWebView;
    }

    @Override
    public void onDestroyView() {
        mWebView.destroy();
        super.onDestroyView();
    }
}
