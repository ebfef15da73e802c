/*
 * Callbacks for a logistics lookup: the parsed LogisticsBean on success, or an error code and
 * message on failure.
 */
package com.velritia.rrdcommon.business.goods.view.iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcommon.business.goods.model.LogisticsBean;

public interface ILogisticsInfoView extends IBaseView {

    void onGetSuccess(LogisticsBean logisticsBean);

    void onGetFail(int errCode, String msg);
}
