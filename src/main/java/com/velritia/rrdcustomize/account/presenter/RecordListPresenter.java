/*
 * Uses the same offset paging as the team list, but generically. The constructor fixes the
 * endpoint and the class each list item is converted to, so one presenter type serves every kind
 * of record.
 */
package com.velritia.rrdcustomize.account.presenter;

import com.alibaba.fastjson.JSONObject;
import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcustomize.account.model.RecordBiz;
import com.velritia.rrdcustomize.account.view.Iview.IRecordListView;

import java.util.List;

/**
 * 明细列表（余额、积分），每页 20 条
 */
public class RecordListPresenter<T> extends BasePresenter<IRecordListView<T>> {

    /**
     * Also the threshold for the no-more flag passed to the view.
     */
    private static final int PAGE_SIZE = 20;

    private final String mUrl;
    private final Class<T> mType;
    private int mOffset;
    private RecordBiz mRecordBiz = new RecordBiz();

    public RecordListPresenter(String url, Class<T> type) {
        mUrl = url;
        mType = type;
    }

    public void getRecords(final boolean isRefresh) {
        final int offset = isRefresh ? 0 : mOffset;
        mRecordBiz.getRecords(mUrl, offset, PAGE_SIZE, new Callback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                List<T> list = data.getJSONArray("list").toJavaList(mType);
                mOffset = offset + list.size();
                if (getView() != null) {
                    // noMore is true when fewer than 20 items come back, for example a page of 13.
                    // A full page of 20 reports more even if nothing is left; the next load then
                    // returns empty and sets the flag.
                    getView().onGetRecords(isRefresh, data.getString("total"), list, list.size() < PAGE_SIZE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    getView().onGetRecordsFail(isRefresh, code);
                }
            }
        });
    }
}
