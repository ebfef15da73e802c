/*
 * One reusable, centred TextView that covers a given parent as an error message, with the text
 * chosen from the error code.
 */
package com.velritia.rrdcommon.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.net.HttpClient;

/**
 * 加载失败提示，铺满给定的父布局
 */
public class ErrorHintView {

    private final TextView mHintView;

    public ErrorHintView(Context context) {
        mHintView = new TextView(context);
        mHintView.setGravity(Gravity.CENTER);
        mHintView.setBackgroundResource(R.color.white);
        mHintView.setTextColor(context.getResources().getColor(R.color.gray));
    }

    /**
     * 按错误码显示提示：网络错误或服务器返回的错误
     */
    public void showErrorHintView(ViewGroup parent, int code) {
        // Detaches the view from any earlier parent first, because it can have only one parent and
        // addView would throw otherwise.
        hiddenErrorHintView();
        // HttpClient.ERROR_NETWORK gets the retry hint. Any other code is shown in the text, so
        // 500 gives "加载失败（500）".
        mHintView.setText(code == HttpClient.ERROR_NETWORK ? "网络不给力，请稍后重试" : "加载失败（" + code + "）");
        // Added last, so it sits above the parent's other children.
        parent.addView(mHintView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hiddenErrorHintView() {
        if (mHintView.getParent() != null) {
            ((ViewGroup) mHintView.getParent()).removeView(mHintView);
        }
    }
}
