/*
 * Callbacks for the bind screen: a looked-up referee to display, then confirmation that binding
 * succeeded.
 */
package com.velritia.rrdcommon.business.login.view.iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcommon.business.login.model.RefereeBean;

public interface IBindRefereeView extends IBaseView {

    void onGetRefereeInfo(RefereeBean refereeBean);

    void onBindSuccess();
}
