/*
 * Binds the single fragment container of TweeterCenterActivity to its field and clears it on
 * unbind; a second unbind throws because target is already null.
 */
package com.velritia.rrdcustomize.account.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velritia.rrdcustomize.R;

public class TweeterCenterActivity_ViewBinding implements Unbinder {
    private TweeterCenterActivity target;

    @UiThread
    public TweeterCenterActivity_ViewBinding(TweeterCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TweeterCenterActivity_ViewBinding(TweeterCenterActivity target, View source) {
        this.target = target;

        // Throws if fl_fragment is missing or is not a FrameLayout.
        target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TweeterCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flFragment = null;
    }
}
