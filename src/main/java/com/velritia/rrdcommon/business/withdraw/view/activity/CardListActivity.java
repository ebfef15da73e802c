/*
 * Lists the user's withdrawal bank cards (the header reads "Withdrawal bank card") and lets the
 * user pick, add or delete one. A tap posts a ChooseCardEvent on EventBus and closes the list. A
 * long press asks for confirmation, then has the presenter delete the card by id. When opened with
 * extras, the list is filled from BankCardManager's cached cards and the card passed under
 * "current_card" is marked. Later, a RefreshCardEvent reloads from that cache and a
 * FinishCardListEvent closes the screen.
 */
package com.velritia.rrdcommon.business.withdraw.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chinatelecom.dialoglibrary.listener.OnBtnClickL;
import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.business.withdraw.model.BankCardManager;
import com.velritia.rrdcommon.business.withdraw.model.CardBean;
import com.velritia.rrdcommon.business.withdraw.presenter.CardListPresenter;
import com.velritia.rrdcommon.business.withdraw.view.adapter.BankCardListAdapter;
import com.velritia.rrdcommon.business.withdraw.view.iview.ICardListView;
import com.velritia.rrdcommon.event.BaseEvent;
import com.velritia.rrdcommon.event.ChooseCardEvent;
import com.velritia.rrdcommon.event.FinishCardListEvent;
import com.velritia.rrdcommon.event.RefreshCardEvent;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcommon.widget.CommonDialogsInBase;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 银行卡列表
 */

public class CardListActivity extends BaseActivity<ICardListView, CardListPresenter> implements ICardListView, BankCardListAdapter.OnItemClickListener {


    @BindView(R.id.list_card)
    RecyclerView listCard;

    @BindView(R.id.txt_card_name)
    TextView txtCardName;


    /**
     * Adapter that holds the displayed cards and reports taps and long presses back to this
     * activity.
     */
    private BankCardListAdapter cardListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_list;
    }

    @Override
    protected CardListPresenter createPresenter() {
        return new CardListPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        getBaseActionBar().customNavigationBarWithBackBtn("提现银行卡");
        cardListAdapter = new BankCardListAdapter();
        cardListAdapter.setOnClickListener(this);
        listCard.setLayoutManager(new LinearLayoutManager(this));
        listCard.setAdapter(cardListAdapter);
        Bundle data = getIntent().getExtras();
        // Cached cards are shown only when extras exist; otherwise the list stays empty until
        // onGetCardList or a RefreshCardEvent fills it.
        if (data != null) {
            cardListAdapter.refreshData(BankCardManager.getInstance().getCardList());
            // The marked card can be null when the caller had no card selected.
            cardListAdapter.setCardBean((CardBean) data.getSerializable("current_card"));
        }

    }

    @OnClick(R.id.ll_add_card)
    void addCard() {
        if (!AppTools.isFastDoubleClick()) {
            Intent intent = new Intent(this, AddCardActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onGetCardList(List<CardBean> cardBeanList) {
        // A null result and an empty result both reach the adapter as null.
        if (cardBeanList == null || cardBeanList.isEmpty()) {
            cardListAdapter.refreshData(null);
            return;
        }
        cardListAdapter.refreshData(cardBeanList);
    }

    @Override
    public void onItemClick(CardBean cardBean) {
        if (cardBean != null) {
            // WithdrawActivity's onEvent receives this event and makes the card its withdrawal
            // card.
            EventBus.getDefault().post(new ChooseCardEvent(cardBean));
            finish();
        }
    }

    @Override
    public void onItemLongClick(final CardBean cardBean) {
        CommonDialogsInBase dialogsInBase = new CommonDialogsInBase();
        dialogsInBase.displayTwoBtnDialog(this, null, "取消", "确定", "确定删除该银行卡嘛", null, new OnBtnClickL() {
            @Override
            public void onBtnClick(DialogInterface dialog) {
                dialog.dismiss();
                // cardBean is final so the dialog listener can use it; deletion runs only when
                // that listener fires, after the user confirms the delete prompt.
                mPresenter.deleteCard(cardBean.getId());
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // This reloads from BankCardManager's cache, so the cache must hold the new list before
        // the event arrives.
        if (event instanceof RefreshCardEvent) {
            cardListAdapter.refreshData(BankCardManager.getInstance().getCardList());
        } else if (event instanceof FinishCardListEvent) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
