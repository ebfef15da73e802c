/*
 * Tweeter centre: it requests the tweeter summary in initView and writes total and settled
 * commission, team size and order count into four text views. The shared order callback is left
 * empty. The fragment is its own click listener for two entries, which open TeamOrderActivity in
 * my-orders mode or SubordinateTeamActivity.
 */
package com.velritia.rrdcustomize.account.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velritia.rrdcommon.base.view.fragment.BaseFragment;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.model.TeamOrderBean;
import com.velritia.rrdcustomize.account.model.TweeterInfo;
import com.velritia.rrdcustomize.account.presenter.TweeterPresenter;
import com.velritia.rrdcustomize.account.view.Iview.ITweeterView;
import com.velritia.rrdcustomize.account.view.activity.SubordinateTeamActivity;
import com.velritia.rrdcustomize.account.view.activity.TeamOrderActivity;

/**
 * 推客中心：佣金、团队和订单数，入口到团队订单和我的团队
 */
public class TweeterCenterFragment extends BaseFragment<ITweeterView, TweeterPresenter> implements ITweeterView, View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tweeter_center;
    }

    @Override
    protected TweeterPresenter createPresenter() {
        return new TweeterPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        getView().findViewById(R.id.txt_team_order).setOnClickListener(this);
        getView().findViewById(R.id.txt_my_team).setOnClickListener(this);
        // Called after the click listeners are set; the result lands in onGetTweeterInfo.
        mPresenter.getTweeterInfo();
    }

    @Override
    public void onGetTweeterInfo(TweeterInfo info) {
        ((TextView) getView().findViewById(R.id.txt_total_bonus)).setText("累计佣金 ￥" + info.getTotal_bonus());
        ((TextView) getView().findViewById(R.id.txt_settled_bonus)).setText("已结算 ￥" + info.getSettled_bonus());
        ((TextView) getView().findViewById(R.id.txt_team_count)).setText("团队 " + info.getTeam_count() + "人");
        ((TextView) getView().findViewById(R.id.txt_order_count)).setText("订单 " + info.getOrder_count() + "笔");
    }

    @Override
    public void onGetTeamOrder(TeamOrderBean order) {
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in initView reach here, so any click other than the team
        // order entry opens the subordinate team screen.
        if (v.getId() == R.id.txt_team_order) {
            Intent intent = new Intent(getContext(), TeamOrderActivity.class);
            intent.putExtra(TeamOrderActivity.INTENT_TEAMORDER, TeamOrderActivity.TEAMORDER_ORDER_MY);
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), SubordinateTeamActivity.class));
        }
    }
}
