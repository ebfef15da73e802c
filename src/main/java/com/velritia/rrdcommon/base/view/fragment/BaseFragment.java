/*
 * Ties its lifecycle steps to the view, not to the fragment. Presenter attach, EventBus
 * registration and ButterKnife binding happen in onCreateView and are undone in onDestroyView, so
 * a fragment whose view is rebuilt goes through them again.
 */
package com.velritia.rrdcommon.base.view.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcommon.event.BaseEvent;
import com.velritia.rrdcommon.widget.actionbar.BaseActionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 基类（也可作为对话框显示）：Presenter 随 Fragment 创建，界面创建后绑定控件、
 * 注册 EventBus 并调用 initView
 */
public abstract class BaseFragment<V extends IBaseView, P extends BasePresenter<V>> extends DialogFragment {

    /**
     * Runs while this base class is being constructed, before any subclass field initializer or
     * constructor body, so an override can't rely on subclass fields.
     */
    protected P mPresenter = createPresenter();

    private Unbinder mUnbinder;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // Registration succeeds because onEvent below supplies a @Subscribe method.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected P createPresenter() {
        return null;
    }

    protected void initView() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
    }

    /**
     * 所在 Activity 的标题栏
     */
    public BaseActionBar getBaseActionBar() {
        // Requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException.
        return ((BaseActivity) getActivity()).getBaseActionBar();
    }
}
