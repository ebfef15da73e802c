/*
 * Generic view contract for paged record lists: a success callback carries the total, the page of
 * items and an end flag, and a failure callback carries an error code.
 */
package com.velritia.rrdcustomize.account.view.Iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;

import java.util.List;

public interface IRecordListView<T> extends IBaseView {

    /**
     * total 为合计（余额或积分），noMore 为没有更多数据
     */
    void onGetRecords(boolean isRefresh, String total, List<T> list, boolean noMore);

    void onGetRecordsFail(boolean isRefresh, int errCode);
}
