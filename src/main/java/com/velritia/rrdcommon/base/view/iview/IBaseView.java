package com.velritia.rrdcommon.base.view.iview;

/**
 * 界面接口基类
 */
public interface IBaseView {
}
