/*
 * Callbacks for the add-card screen: banks with their names in matching order, and whether the
 * region and branch fields must be shown.
 */
package com.velritia.rrdcommon.business.withdraw.view.iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcommon.business.withdraw.model.BankBean;

import java.util.List;

public interface IAddCardView extends IBaseView {

    void onGetBankList(List<BankBean> bankList, List<String> cardNameList);

    /**
     * 是否需要填写开户地区和支行
     */
    void needRegion(boolean isNeed);
}
