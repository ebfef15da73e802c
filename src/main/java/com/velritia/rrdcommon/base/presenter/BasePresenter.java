/*
 * Holds one view reference between attachView and detachView. getView returns null before
 * attaching and after detaching, so callers must check it before use.
 */
package com.velritia.rrdcommon.base.presenter;

/**
 * Presenter 基类，持有界面；界面销毁后 getView() 为 null，回调不再送达
 */
public class BasePresenter<V> {

    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    protected V getView() {
        return mView;
    }
}
