/*
 * Pairs each setup step in onCreate with a teardown in onDestroy. EventBus registration is undone
 * by unregistration, presenter attach by detach, and ButterKnife binding by unbinding, and pending
 * Handler messages are dropped. Subclasses supply the layout and an optional presenter, and they
 * read extras in getParameters before initView touches views.
 */
package com.velritia.rrdcommon.base.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcommon.event.BaseEvent;
import com.velritia.rrdcommon.widget.CommonStatusBar;
import com.velritia.rrdcommon.widget.ErrorHintView;
import com.velritia.rrdcommon.widget.actionbar.BaseActionBar;
import com.velritia.rrdcommon.widget.swipeback.SwipeBackLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 基类：页面布局放在标题栏下方，绑定控件、创建 Presenter、注册 EventBus，
 * 然后依次调用 setStatusBar、getParameters、initView
 */
public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends FragmentActivity {

    protected P mPresenter;

    private BaseActionBar mBaseActionBar;
    private ErrorHintView mErrorHintView;
    private SwipeBackLayout mSwipeBackLayout;
    private Handler mHandler;
    private Unbinder mUnbinder;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mSwipeBackLayout = (SwipeBackLayout) findViewById(R.id.swipe_back);
        // Inflated with attachToRoot true into fl_base_content; the subclass layout must be in
        // place before ButterKnife.bind below, or its fields stay unbound.
        getLayoutInflater().inflate(getLayoutId(), (ViewGroup) findViewById(R.id.fl_base_content), true);
        mBaseActionBar = new BaseActionBar(this, findViewById(R.id.action_bar));
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        // The unchecked cast assumes the subclass itself implements V; if it doesn't, calls made
        // through getView() fail later with ClassCastException.
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // EventBus rejects a subscriber that has no @Subscribe methods; the empty onEvent below
        // means registration doesn't fail for a subclass that declares none.
        EventBus.getDefault().register(this);
        setStatusBar();
        getParameters();
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mHandler != null) {
            // A null token removes every pending callback and message, so posts made through
            // getHandler don't run after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        mUnbinder.unbind();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    /**
     * 没有 Presenter 的页面返回 null
     */
    protected P createPresenter() {
        return null;
    }

    /**
     * 读取页面参数，在 initView 之前调用
     */
    protected void getParameters() {
    }

    protected void initView() {
    }

    protected void setStatusBar() {
        CommonStatusBar.setStatusBarByTransparent(this, true);
    }

    /**
     * Receives each posted BaseEvent on the main thread; the default ignores it, and subclasses
     * override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
    }

    public BaseActionBar getBaseActionBar() {
        return mBaseActionBar;
    }

    /**
     * Created on first request and reused afterwards.
     */
    public ErrorHintView getErrorHintView() {
        if (mErrorHintView == null) {
            mErrorHintView = new ErrorHintView(this);
        }
        return mErrorHintView;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    /**
     * Created lazily on the main looper; its queue is cleared in onDestroy.
     */
    public Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }
}
