/*
 * One view contract shared by two screens: TweeterCenterFragment fills only the info callback and
 * TeamOrderDetailActivity only the order callback.
 */
package com.velritia.rrdcustomize.account.view.Iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcustomize.account.model.TeamOrderBean;
import com.velritia.rrdcustomize.account.model.TweeterInfo;

/**
 * 推客中心和团队订单详情
 */
public interface ITweeterView extends IBaseView {

    void onGetTweeterInfo(TweeterInfo info);

    void onGetTeamOrder(TeamOrderBean order);
}
