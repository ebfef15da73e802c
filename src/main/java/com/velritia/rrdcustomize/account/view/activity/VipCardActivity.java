/*
 * Displays the user's membership card and lets them open the purchase screen. initView asks
 * VipCardPresenter for card data, and onGetCardInfo fills in the card, choosing the member layout
 * when a level name is present and the plain layout otherwise. WeChat and Alipay payment result
 * events request the card data again, so the card is reloaded after a payment finishes.
 */
package com.velritia.rrdcustomize.account.view.activity;

import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.event.AlipayBackEvent;
import com.velritia.rrdcommon.event.BaseEvent;
import com.velritia.rrdcommon.event.WeChatPayResultEvent;
import com.velritia.rrdcommon.utils.StringUtil;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.model.CardInfo;
import com.velritia.rrdcustomize.account.presenter.VipCardPresenter;
import com.velritia.rrdcustomize.account.view.Iview.IVipCardView;
import com.velritia.rrdcustomize.main.constant.URLConstant;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipCardActivity extends BaseActivity<IVipCardView, VipCardPresenter> implements IVipCardView {
    @BindView(R.id.img_account_head)
    SimpleDraweeView mImgHead;
    @BindView(R.id.txt_card_name)
    TextView mTxtCardName;
    @BindView(R.id.txt_card_type)
    TextView mTxtCardType;
    @BindView(R.id.txt_time)
    TextView mTxtCardTime;
    @BindView(R.id.txt_card_discount)
    TextView mTxtCardDiscount;
    @BindView(R.id.btn_buy_card)
    Button btnVip;
    @BindView(R.id.view_card_bg)
    View cardBg;

    @BindView(R.id.txt_card_desc)
    TextView txtCardDesc;
    @BindView(R.id.txt_tips)
    TextView txtTips;

    @BindView(R.id.txt_desc_label)
    TextView txtDescLabel;

    @Override
    protected VipCardPresenter createPresenter() {
        return new VipCardPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_card;
    }

    @Override
    protected void initView() {
        super.initView();
        getBaseActionBar().customNavigationBarWithBackBtn("会员卡");
        mPresenter.getCardInfo();
    }


    @OnClick(R.id.btn_buy_card)
    void buyCard() {
        Intent intent = new Intent(this, BuyVipCardActivity.class);
        startActivity(intent);
    }


    @Override
    public void onGetCardInfo(CardInfo cardInfo) {
        // A null card leaves every view as the layout inflated it.
        if (cardInfo != null) {
            mImgHead.setImageURI(URLConstant.parseImageUrl(cardInfo.getAvatar()));
            mTxtCardName.setText(cardInfo.getName());
            String levelName = cardInfo.getLevel_name();
            // A non-empty level name selects the active-card layout: the expiry, the HTML
            // description and its label are shown, the tips are hidden, and the card and button
            // get member backgrounds.
            if (StringUtil.isNotEmpty(levelName)) {
                mTxtCardType.setText(levelName);
                mTxtCardTime.setText("到期时间" + cardInfo.getLevel_at());
                mTxtCardTime.setGravity(Gravity.START);
                // Html.fromHtml renders the description's markup as styled text.
                txtCardDesc.setText(Html.fromHtml(cardInfo.getDescription()));
                txtTips.setVisibility(View.GONE);
                txtCardDesc.setVisibility(View.VISIBLE);
                txtDescLabel.setVisibility(View.VISIBLE);
                cardBg.setBackground(getResources().getDrawable(R.drawable.vip_card_bg));
                btnVip.setBackgroundResource(R.drawable.btn_vip_card);
            } else {
                // This branch shows fixed centered texts and hides the description, but it does
                // not touch txtTips or cardBg, so those keep their previous state.
                mTxtCardType.setText("普通会员");
                mTxtCardTime.setText("未开启会员卡");
                mTxtCardTime.setGravity(Gravity.CENTER);
                txtCardDesc.setVisibility(View.GONE);
                txtDescLabel.setVisibility(View.GONE);
                btnVip.setBackgroundResource(R.drawable.bg_red_btn);
            }
            // A discount such as "8.5" is shown as "8.5折"; with no discount the view turns
            // INVISIBLE and still keeps its space in the layout.
            if (StringUtil.isNotEmpty(cardInfo.getDiscount())) {
                mTxtCardDiscount.setText(cardInfo.getDiscount() + "折");
                mTxtCardDiscount.setVisibility(View.VISIBLE);
            } else {
                mTxtCardDiscount.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // Any other BaseEvent subclass is ignored.
        if (event instanceof WeChatPayResultEvent) {
            mPresenter.getCardInfo();
        } else if (event instanceof AlipayBackEvent) {
            mPresenter.getCardInfo();
        }
    }


}
