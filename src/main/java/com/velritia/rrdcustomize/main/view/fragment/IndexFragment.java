/*
 * Shows the home page in a web view inside a pull-to-refresh layout, and keeps the message red dot
 * in step with the presenter. Pulling down reloads the index URL, and one second later it asks the
 * presenter for the message status and closes the refresh indicator. The presenter reports back
 * through onGetMessageStatus. The status is also requested again when the fragment becomes visible
 * and when a red-dot refresh event or push event is delivered. The web view follows the fragment's
 * resume, pause and destroy, and a back press first steps back through the web history.
 */
package com.velritia.rrdcustomize.main.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velritia.rrdcommon.base.view.fragment.BaseFragment;
import com.velritia.rrdcommon.event.RefreshMsgRedotEvent;
import com.velritia.rrdcommon.management.push.PushEvent;
import com.velritia.rrdcommon.widget.webview.BaseWebView;
import com.velritia.rrdcommon.widget.webview.JSCallHandler;
import com.velritia.rrdcommon.widget.webview.helper.WebChooseFileHelper;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.goods.view.activity.SearchGoodsActivity;
import com.velritia.rrdcustomize.main.constant.URLConstant;
import com.velritia.rrdcustomize.main.presenter.MainPresenter;
import com.velritia.rrdcustomize.main.view.Iview.IMainView;
import com.velritia.rrdcustomize.main.view.helper.WebInterceptHelper;
import com.velritia.rrdcustomize.main.view.helper.WebJumpHelper;
import com.velritia.rrdcustomize.message.view.activity.MessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * IndexFragment: 首页
 */

public class IndexFragment extends BaseFragment<IMainView, MainPresenter> implements IMainView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    // 消息提醒小红点
    @BindView(R.id.msg_redot_imgview)
    ImageView imgMsgState;
    @BindView(R.id.webview)
    BaseWebView mWebView;

    private WebChooseFileHelper webChooseFileHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the presenter has been created, hence the null
        // check; only a switch to visible sends a status request.
        if (isVisibleToUser && null != mPresenter) {
            mPresenter.getMessageStatus();
        }
    }

    @Subscribe
    public void onEvent(RefreshMsgRedotEvent event) {
        if (null != event) {
            // The event is only used as a trigger for a fresh status query; none of its contents
            // are read.
            mPresenter.getMessageStatus();
        }
    }

    @Subscribe
    public void onEvent(PushEvent event) {
        if (null != event) {
            mPresenter.getMessageStatus();
        }
    }

    @Override
    public void onGetMessageStatus(String status) {
        // Only the exact string "1" shows the dot; null, empty or any other value hides it with
        // GONE, so it takes no layout space.
        if ("1".equals(status)) {
            imgMsgState.setVisibility(View.VISIBLE);
        } else {
            imgMsgState.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        super.initView();

        // The refresh layout cannot see the web page's own scrolling, so this decider allows
        // pull-to-refresh only when the web view is at the top (scrollY 0 or less) and never
        // allows load-more.
        refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return mWebView.getScrollY() <= 0;
            }

            @Override
            public boolean canLoadmore(View content) {
                return false;
            }
        });
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload is posted to the web view's message queue instead of running inside
                // the refresh callback.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl(URLConstant.getIndexUrl());
                    }
                });
                // The indicator closes on a fixed 1000 ms delay, not when the page finishes
                // loading, and the red-dot status is refreshed at that same moment.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getMessageStatus();
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });

        // The bridge is exposed to page scripts under the name WebviewContainer and receives the
        // action bar title view; page requests to open native screens go to WebJumpHelper.
        JSCallHandler jsCallHandler = new JSCallHandler(getActivity(), mWebView, getBaseActionBar().getTvTitle());
        jsCallHandler.setJumpStrategy(new WebJumpHelper(getContext()));
        mWebView.addJavascriptInterface(jsCallHandler, "WebviewContainer");
        mWebView.setVerticalScrollBarEnabled(false);

        // The helper is kept in a field because onActivityResult must pass file chooser results
        // back to this same instance.
        webChooseFileHelper = new WebChooseFileHelper(getActivity());
        mWebView.initWebViewClient(getActivity(), new WebInterceptHelper(getActivity()), webChooseFileHelper);
        mWebView.loadUrl(URLConstant.getIndexUrl());
        mWebView.setNativeTitle("首页");

        // This first status request makes the red dot correct on first display, without waiting
        // for a visibility change or an event.
        mPresenter.getMessageStatus();
    }

    @OnClick(R.id.msg_selected_imgview)
    void toMessage() {
        Intent intent = new Intent(getContext(), MessageActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.edt_search)
    void toSearchGoods() {
        Intent intent = new Intent(getContext(), SearchGoodsActivity.class);
        startActivity(intent);
    }

    /**
     * Returns true when the web view used the back press to go back one page. It returns false
     * when the caller should handle the press, including when the view is null or has no history.
     */
    public boolean onBackPressed() {
        boolean flag = false;
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            flag = true;
        }
        return flag;
    }

    @Override
    public void onResume() {
        // pauseTimers and resumeTimers apply to every WebView in the app process, not just this
        // one.
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the file chooser helper after the base class has handled it;
        // the helper field is set in initView, so this relies on initView having run.
        webChooseFileHelper.onActivityResult(requestCode, resultCode, data);
    }
}
