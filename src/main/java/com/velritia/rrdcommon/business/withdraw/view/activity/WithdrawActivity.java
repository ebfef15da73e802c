/*
 * Withdrawal screen where the user enters an amount and chooses a target card. The withdraw button
 * is enabled only when a card is set, the amount is non-empty and the amount does not exceed the
 * balance passed in the "balance" extra. The card starts as BankCardManager's default card and can
 * be changed through CardListActivity, which answers with a ChooseCardEvent. The chosen card is
 * stored in mPresenter.withdrawCard, which checkComplete reads. A RefreshCardEvent makes the
 * presenter reload cards, and onGetDefaultCard shows a card delivered by the presenter.
 */
package com.velritia.rrdcommon.business.withdraw.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.business.withdraw.model.BankCardManager;
import com.velritia.rrdcommon.business.withdraw.model.CardBean;
import com.velritia.rrdcommon.business.withdraw.presenter.WithdrawPresenter;
import com.velritia.rrdcommon.business.withdraw.view.iview.IWithdrawView;
import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.event.BaseEvent;
import com.velritia.rrdcommon.event.ChooseCardEvent;
import com.velritia.rrdcommon.event.RefreshCardEvent;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcommon.utils.DisplayUtils;
import com.velritia.rrdcommon.utils.StringUtil;
import com.velritia.rrdcommon.widget.ClearEditText;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 提现控制中心
 */

public class WithdrawActivity extends BaseActivity<IWithdrawView, WithdrawPresenter> implements IWithdrawView {

    @BindView(R.id.edt_amount)
    ClearEditText edtAmount;

    @BindView(R.id.txt_card_name)
    TextView txtCardName;

    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;

    @BindView(R.id.img_card)
    SimpleDraweeView imgCard;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Balance text from the launching intent; it is used for the hint and as the upper limit in
     * checkComplete.
     */
    private String balance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        getBaseActionBar().customNavigationBarWithBackBtn("提现");
        // Each edit in the amount field re-runs checkComplete, so the button follows the typed
        // amount.
        edtAmount.addClearEditTextWatcher(new ClearEditText.ClearEditTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkComplete();
            }
        });

        setAmountTxt();

        // Only a card already cached in BankCardManager is shown here; without one, the content
        // row keeps its layout visibility until onGetDefaultCard.
        setDefaultCard();

    }


    @OnClick(R.id.btn_withdraw)
    void withdraw() {
        if (!AppTools.isFastDoubleClick()) {
            String withdrawAmount = edtAmount.getText().toString();
            mPresenter.withdraw(withdrawAmount);
        }
    }

    @OnClick(R.id.ll_card)
    void onClickCard() {
        if (!AppTools.isFastDoubleClick()) {
            Intent intent = new Intent(this, CardListActivity.class);
            // The current card, possibly null, is passed so the list can mark it; putExtra always
            // creates extras, so CardListActivity takes its cached-list branch.
            intent.putExtra("current_card", mPresenter.withdrawCard);
            startActivity(intent);
        }
    }

    /**
     * 选择银行卡，更新当前卡
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        if (event instanceof ChooseCardEvent) {
            ChooseCardEvent chooseCardEvent = (ChooseCardEvent) event;
            // The card's image path goes through BaseURLConstant.parseImageUrl before loading.
            imgCard.setImageURI(BaseURLConstant.parseImageUrl(chooseCardEvent.getCardBean().getUrl()));
            txtCardName.setText(chooseCardEvent.getCardBean().getDisplayInfo());
            // Storing the card in the presenter is what lets checkComplete enable the button.
            mPresenter.withdrawCard = chooseCardEvent.getCardBean();
            checkComplete();
        } else if (event instanceof RefreshCardEvent) {
            mPresenter.getCardList();
        }
    }

    private void setAmountTxt() {
        balance = getIntent().getStringExtra("balance");
        // The hint states the transferable amount in yuan, with the balance formatted by
        // StringUtil.parseAmountToStr.
        SpannableString spannableString = new SpannableString("可转出" + StringUtil.parseAmountToStr(balance) + "元");
        // AbsoluteSizeSpan takes pixels, so 14dp is converted first; spanning the whole string
        // keeps the hint at that size regardless of the field's text size.
        AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(DisplayUtils.dp2px(14.0F));
        spannableString.setSpan(spanSize, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        edtAmount.setHint(spannableString);
    }

    private void checkComplete() {
        String withdrawAmount = edtAmount.getText().toString();
        // An amount equal to the balance passes: with a balance of 100, an entry of 100 enables
        // the button and 100.5 disables it. An empty field or a missing card always disables it.
        if (mPresenter.withdrawCard == null || withdrawAmount.length() <= 0 || StringUtil.parseFloat(withdrawAmount) > StringUtil.parseFloat(balance)) {
            btnWithdraw.setEnabled(false);
        } else {
            btnWithdraw.setEnabled(true);
        }
    }

    private void setDefaultCard() {
        CardBean cardBean = BankCardManager.getInstance().getDefaultCard();
        if (cardBean != null) {
            mPresenter.withdrawCard = cardBean;
            llContent.setVisibility(View.VISIBLE);
            imgCard.setImageURI(BaseURLConstant.parseImageUrl(cardBean.getUrl()));
            txtCardName.setText(cardBean.getDisplayInfo());

        }
    }

    @Override
    public void onGetDefaultCard(CardBean cardBean) {
        // checkComplete reads mPresenter.withdrawCard, not the cardBean argument, so the button
        // depends on the presenter having stored this card.
        llContent.setVisibility(View.VISIBLE);
        imgCard.setImageURI(BaseURLConstant.parseImageUrl(cardBean.getUrl()));
        txtCardName.setText(cardBean.getDisplayInfo());
        checkComplete();
    }
}
