/*
 * Turns a subclass layout into a dialog without a title. The layout is bound with ButterKnife when
 * the view is created, initView runs once the view exists, and the binding is released in
 * onDestroyView. show(manager) tags the fragment with its class's simple name.
 */
package com.velritia.rrdcommon.base.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 对话框基类；所在 Activity 实现 OnConfirmListener 时作为 listener 接收确认
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm(Object params);
    }

    protected OnConfirmListener listener;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnConfirmListener) {
            // listener stays null when the host doesn't implement the interface, so subclasses
            // must check it before calling onConfirm.
            listener = (OnConfirmListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 包一层 FrameLayout，对话框保留布局根的宽高
        View view = inflater.inflate(getLayoutId(), new FrameLayout(inflater.getContext()), true);
        // With attachToRoot true, the inflated result is the FrameLayout wrapper rather than the
        // layout root, and that wrapper is what gets bound and returned.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        super.onDestroyView();
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }
}
