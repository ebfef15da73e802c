/*
 * Pages through the lower team list. A refresh requests from offset 0 and a load-more from the
 * running offset. Each success moves the offset forward by the number of members returned. The
 * view gets the page, the total and the refresh flag; on failure it gets the error code.
 */
package com.velritia.rrdcustomize.account.presenter;

import com.alibaba.fastjson.JSONObject;
import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcustomize.account.model.RecordBiz;
import com.velritia.rrdcustomize.account.model.SubTeam;
import com.velritia.rrdcustomize.account.view.Iview.ISubTeamListView;
import com.velritia.rrdcustomize.main.constant.URLConstant;

import java.util.List;

/**
 * 下级团队，每页 20 人
 */
public class MySubTeamListPresenter extends BasePresenter<ISubTeamListView> {

    private RecordBiz mRecordBiz = new RecordBiz();
    private int mOffset;

    public void getSubTeamList(final boolean isRefresh) {
        // Captured before the request so the callback adds to the offset it actually asked for.
        // After 40 have loaded, a page of 7 makes the next offset 47, and a refresh page of 20
        // sets it to 20.
        final int offset = isRefresh ? 0 : mOffset;
        mRecordBiz.getRecords(URLConstant.TWEETER_TEAM, offset, 20, new Callback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                List<SubTeam> list = data.getJSONArray("list").toJavaList(SubTeam.class);
                mOffset = offset + list.size();
                if (getView() != null) {
                    getView().onGetTeamList(isRefresh, list, data.getString("total"));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    getView().onGetTeamFail(isRefresh, code);
                }
            }
        });
    }
}
