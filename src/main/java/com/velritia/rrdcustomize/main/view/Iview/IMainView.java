/*
 * Receives the message status string fetched by MainPresenter.
 */
package com.velritia.rrdcustomize.main.view.Iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;

public interface IMainView extends IBaseView {

    /**
     * "1" 有未读消息
     */
    void onGetMessageStatus(String status);
}
