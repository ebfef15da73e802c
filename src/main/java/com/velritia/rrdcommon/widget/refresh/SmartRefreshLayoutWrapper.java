package com.velritia.rrdcommon.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 项目统一样式的下拉刷新布局
 */
public class SmartRefreshLayoutWrapper extends SmartRefreshLayout {

    public SmartRefreshLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 深色背景上使用白色的刷新头；SmartRefreshLayout 的替身不画刷新头，这里没有要设置的颜色
     */
    public void useWhiteStyle() {
    }
}
