/*
 * Loads one team order by the "id" intent extra through TweeterPresenter and renders its number,
 * time, status and commission into a single text view; the shared info callback is left empty.
 */
package com.velritia.rrdcustomize.account.view.activity;

import android.widget.TextView;

import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.model.TeamOrderBean;
import com.velritia.rrdcustomize.account.model.TweeterInfo;
import com.velritia.rrdcustomize.account.presenter.TweeterPresenter;
import com.velritia.rrdcustomize.account.view.Iview.ITweeterView;

/**
 * 团队订单详情（extra "id"）
 */
public class TeamOrderDetailActivity extends BaseActivity<ITweeterView, TweeterPresenter> implements ITweeterView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_order_detail;
    }

    @Override
    protected TweeterPresenter createPresenter() {
        return new TweeterPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        getBaseActionBar().customNavigationBarWithBackBtn("订单详情");
        // The order id comes only from the launching intent.
        mPresenter.getTeamOrder(getIntent().getStringExtra("id"));
    }

    @Override
    public void onGetTweeterInfo(TweeterInfo info) {
    }

    @Override
    public void onGetTeamOrder(TeamOrderBean order) {
        // getStatus is used directly as the index, so 0, 1 and 2 map to pending settlement,
        // settled and returned, in that order.
        String[] status = {"待结算", "已结算", "已退单"};
        ((TextView) findViewById(R.id.txt_detail)).setText("订单号：" + order.getOrder_sn() + "\n下单时间：" + order.getCreated_at()
                + "\n状态：" + status[order.getStatus()] + "\n佣金：￥" + order.getShow_bonus());
    }
}
