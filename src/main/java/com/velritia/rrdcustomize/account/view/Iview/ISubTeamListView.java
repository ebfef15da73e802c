/*
 * View contract for the paged sub-team member list; isRefresh on both callbacks tells a refresh
 * apart from a load-more.
 */
package com.velritia.rrdcustomize.account.view.Iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcustomize.account.model.SubTeam;

import java.util.List;

public interface ISubTeamListView extends IBaseView {

    /**
     * count 为团队总人数
     */
    void onGetTeamList(boolean isRefresh, List<SubTeam> teamMembers, String count);

    void onGetTeamFail(boolean isRefresh, int errCode);
}
