/*
 * An Activity implements this to receive both title-bar button clicks from BaseActionBar.
 */
package com.velritia.rrdcommon.widget.actionbar;

/**
 * 实现此接口的 Activity 接收标题栏左右按钮的点击
 */
public interface BaseActionBarInterface {
    void onLeftBtnClick();

    void onRightBtnClick();
}
