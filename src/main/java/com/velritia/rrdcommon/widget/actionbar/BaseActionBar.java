/*
 * Wraps an inflated title-bar view: it shows the bar with a title and routes clicks on the left
 * and right icons. If the owning Activity implements BaseActionBarInterface, both clicks go to it.
 * Otherwise the left icon acts as back and the right icon does nothing.
 */
package com.velritia.rrdcommon.widget.actionbar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velritia.rrdcommon.R;

/**
 * 页面标题栏（布局 layout_action_bar），默认隐藏；左右按钮的点击交给实现了
 * BaseActionBarInterface 的 Activity，否则左按钮为返回
 */
public class BaseActionBar implements View.OnClickListener {

    private final Activity mActivity;
    private final View mActionBar;
    private final TextView mTvTitle;
    private final ImageView mIvRightIcon;

    /**
     * actionBar must contain views with the ids title, left_icon and right_icon.
     */
    public BaseActionBar(Activity activity, View actionBar) {
        mActivity = activity;
        mActionBar = actionBar;
        mTvTitle = (TextView) actionBar.findViewById(R.id.title);
        mIvRightIcon = (ImageView) actionBar.findViewById(R.id.right_icon);
        actionBar.findViewById(R.id.left_icon).setOnClickListener(this);
        mIvRightIcon.setOnClickListener(this);
    }

    /**
     * 显示带返回按钮的标题栏
     */
    public void customNavigationBarWithBackBtn(String title) {
        // Only makes the bar visible; the title is set on every call.
        mActionBar.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public ImageView getIvRightIcon() {
        return mIvRightIcon;
    }

    @Override
    public void onClick(View v) {
        // Any view other than left_icon counts as the right button, since only these two views get
        // this listener.
        boolean left = v.getId() == R.id.left_icon;
        if (mActivity instanceof BaseActionBarInterface) {
            if (left) {
                ((BaseActionBarInterface) mActivity).onLeftBtnClick();
            } else {
                ((BaseActionBarInterface) mActivity).onRightBtnClick();
            }
        } else if (left) {
            mActivity.onBackPressed();
        }
    }
}
