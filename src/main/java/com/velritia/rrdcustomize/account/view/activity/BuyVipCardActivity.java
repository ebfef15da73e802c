/*
 * Lets the user pick a VIP card tier and a duration from two horizontal lists, then buy that pair.
 * Cards arrive through onGetVipCards, which selects the first card. Selecting a card refills the
 * duration list and preselects its first duration, while tapping a duration replaces only mMonth.
 * The buy button sends the ids of mCard and mMonth to the presenter and does nothing until both
 * are set.
 */
package com.velritia.rrdcustomize.account.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.model.VipCard;
import com.velritia.rrdcustomize.account.presenter.BuyVipCardPresenter;
import com.velritia.rrdcustomize.account.view.Iview.IBuyVipCardView;
import com.velritia.rrdcustomize.account.view.adapter.CardTimeAdapter;
import com.velritia.rrdcustomize.account.view.adapter.CardTypeAdapter;

import java.util.List;

/**
 * 购买会员卡：选择等级和时长后购买
 */
public class BuyVipCardActivity extends BaseActivity<IBuyVipCardView, BuyVipCardPresenter>
        implements IBuyVipCardView, CardTypeAdapter.OnItemClickListener, CardTimeAdapter.OnItemClickListener {

    CardTypeAdapter cardTypeAdapter = new CardTypeAdapter();
    CardTimeAdapter cardTimeAdapter = new CardTimeAdapter();
    /**
     * Current card selection; null until the first card list arrives or a card is tapped.
     */
    private VipCard mCard;
    /**
     * Current duration; null before any card is chosen or when the chosen card has no durations,
     * which keeps the buy button inert.
     */
    private VipCard.MonthBean mMonth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_vip_card;
    }

    @Override
    protected BuyVipCardPresenter createPresenter() {
        return new BuyVipCardPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        getBaseActionBar().customNavigationBarWithBackBtn("购买会员卡");
        setList(R.id.list_card_type, cardTypeAdapter);
        setList(R.id.list_card_time, cardTimeAdapter);
        cardTypeAdapter.setOnClickListener(this);
        cardTimeAdapter.setOnClickListener(this);
        findViewById(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both selections must exist, and a fast double tap is ignored so that a single
                // purchase request is sent.
                if (mCard != null && mMonth != null && !AppTools.isFastDoubleClick()) {
                    mPresenter.buy(mCard.getId(), mMonth.getId());
                }
            }
        });
        // Fetched after both adapters and listeners are wired, so the callback can fill them and
        // select a default.
        mPresenter.getVipCards();
    }

    private void setList(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = (RecyclerView) findViewById(id);
        // Both lists scroll horizontally and share this setup.
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    @Override
    public void onGetVipCards(List<VipCard> cards) {
        cardTypeAdapter.setData(cards);
        if (!cards.isEmpty()) {
            // Selecting the first card by default also preselects its first duration through the
            // card onItemClick.
            onItemClick(cards.get(0));
        }
    }

    @Override
    public void onItemClick(VipCard data) {
        mCard = data;
        cardTimeAdapter.refreshData(data.getMonths());
        // Resets the duration on every card change, so a duration from a previously chosen card is
        // never paired with the new card.
        mMonth = data.getMonths().isEmpty() ? null : data.getMonths().get(0);
    }

    @Override
    public void onItemClick(VipCard.MonthBean data) {
        mMonth = data;
    }
}
