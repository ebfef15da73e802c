/*
 * Shows one of two fragments in a single container depending on the account: the center fragment
 * when AccountManager reports isTuike, and the apply fragment otherwise. initView picks the first
 * one, and event handlers swap them when account or user info changes. current records which
 * fragment is shown, so an account event does not replace a fragment with another copy of the same
 * kind.
 */
package com.velritia.rrdcustomize.account.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.business.manager.AccountManager;
import com.velritia.rrdcommon.event.AccountEvent;
import com.velritia.rrdcommon.event.ModifyUserInfoEvent;
import com.velritia.rrdcommon.widget.CommonStatusBar;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.view.fragment.TweeterApplyFragment;
import com.velritia.rrdcustomize.account.view.fragment.TweeterCenterFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TweeterCenterActivity extends BaseActivity {
    @BindView(R.id.fl_fragment)
    FrameLayout flFragment;

    /**
     * Holds "center" or "apply" once a fragment is shown, and null before that.
     */
    private String current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tweeter_center;
    }

    @Override
    protected void initView() {
        super.initView();
        if (AccountManager.getInstance().isTuike()) {
            useTweeterCenter();
        } else {
            useTweeterApply();
        }
    }

    @Override
    protected void setStatusBar() {
        CommonStatusBar.setStatusBarByTransparent(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountEvent event) {
        // Event type 0 can only switch to the center fragment, and any other type only to the
        // apply fragment; each switch also needs the matching isTuike result.
        if (event.getEventType() == 0) {
            if (!"center".equals(current)) {
                if (AccountManager.getInstance().isTuike()) {
                    useTweeterCenter();
                }
            }
        } else {
            if (!"apply".equals(current)) {
                if (!AccountManager.getInstance().isTuike()) {
                    useTweeterApply();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyUserInfoEvent event) {
        // A user-info change coming from the protocol path switches to the center fragment without
        // checking isTuike or current.
        if (event != null && event.isFromProtocol()) {
            useTweeterCenter();
        }
    }

    private void useTweeterCenter() {
        current = "center";
        final TweeterCenterFragment tweeterCenterFragment = new TweeterCenterFragment();
        Bundle bundle = new Bundle();
        // Both fragments receive "from" set to "act" in their arguments.
        bundle.putString("from", "act");
        tweeterCenterFragment.setArguments(bundle);
        // replace drops whatever fragment is in the container; commitAllowingStateLoss lets an
        // event that arrives after state is saved still switch, though that change may be lost on
        // restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, tweeterCenterFragment)
                .disallowAddToBackStack()
                .commitAllowingStateLoss();
    }

    private void useTweeterApply() {
        current = "apply";
        final TweeterApplyFragment tweeterApplyFragment = new TweeterApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", "act");
        tweeterApplyFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, tweeterApplyFragment)
                .disallowAddToBackStack()
                .commitAllowingStateLoss();
    }
}
