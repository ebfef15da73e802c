/*
 * Shows the signed-in user's account page, filled from an AccountInfo: avatar, name, sign-in
 * state, balance, points, coupons, order-count badges, two function grids and the optional VIP and
 * sugar sections. MinePresenter fetches the account on view setup, pull-to-refresh, resume,
 * becoming visible, and user-info or payment events. Results come back through onGetUserInfo,
 * which caches them in AccountManager before setUserInfo paints them, and onReqStop ends the
 * refresh spinner. Taps are posted as JumpEvents on the default EventBus, except the sugar row,
 * which opens SugarActivity directly. The isVipFuncSet flag, written by setUserInfo, decides
 * whether a VIP-card tap does anything.
 */
package com.velritia.rrdcommon.business.account.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.R2;
import com.velritia.rrdcommon.base.view.fragment.BaseFragment;
import com.velritia.rrdcommon.business.account.model.AccountInfo;
import com.velritia.rrdcommon.business.account.model.MineFunc;
import com.velritia.rrdcommon.business.account.presenter.MinePresenter;
import com.velritia.rrdcommon.business.account.view.activity.SugarActivity;
import com.velritia.rrdcommon.business.account.view.adapter.MineFuncAdapter;
import com.velritia.rrdcommon.business.account.view.iview.IMineView;
import com.velritia.rrdcommon.business.jump.JumpEvent;
import com.velritia.rrdcommon.business.manager.AccountManager;
import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.event.AccountEvent;
import com.velritia.rrdcommon.event.BaseEvent;
import com.velritia.rrdcommon.event.ModifyUserInfoEvent;
import com.velritia.rrdcommon.event.WeChatPayResultEvent;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcommon.utils.DisplayUtils;
import com.velritia.rrdcommon.utils.StringUtil;
import com.velritia.rrdcommon.widget.BadgeView;
import com.velritia.rrdcommon.widget.refresh.SmartRefreshLayoutWrapper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IMineView so the presenter can report back through onGetUserInfo and onReqStop;
 * mPresenter is the instance returned by createPresenter.
 */
public class MineFragment extends BaseFragment<IMineView, MinePresenter> implements IMineView {
    @BindView(R2.id.img_account_head)
    SimpleDraweeView imgAccountHead;
    @BindView(R2.id.txt_name)
    TextView txtName;
    @BindView(R2.id.txt_user_type)
    TextView txtUserType;
    @BindView(R2.id.txt_sign)
    TextView txtSign;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayoutWrapper refreshLayout;
    @BindView(R2.id.txt_wait_pay)
    TextView txtWaitPay;
    @BindView(R2.id.txt_wait_send)
    TextView txtWaitSend;
    @BindView(R2.id.txt_wait_accept)
    TextView txtWaitAccept;
    @BindView(R2.id.txt_complete)
    TextView txtWaitComplete;
    @BindView(R2.id.txt_payback)
    TextView txtRefund;
    @BindView(R2.id.list_func)
    RecyclerView funList;
    @BindView(R2.id.txt_balance)
    TextView txtBalance;
    @BindView(R2.id.txt_integral)
    TextView txtIntegral;
    @BindView(R2.id.txt_voucher)
    TextView txtVoucher;
    @BindView(R2.id.list_activity)
    RecyclerView activityList;
    @BindView(R2.id.scroll)
    NestedScrollView scrollView;
    @BindView(R2.id.ll_sugar)
    View llSugar;
    @BindView(R2.id.txt_sugar)
    TextView tvSugar;

    /**
     * One badge per order-status label; created in initView and hidden until setOrderBadge sees a
     * positive count.
     */
    private BadgeView badgeWaitPay;
    private BadgeView badgeWaitSend;
    private BadgeView badgeWaitAccept;
    private BadgeView badgeComplete;
    private BadgeView badgeRefund;

    /**
     * The same adapter type drives both grids: funList gets info.getOther(), activityList gets
     * info.getActivity().
     */
    private MineFuncAdapter mineFuncAdapter;
    private MineFuncAdapter mineActivityAdapter;
    /**
     * True only after setUserInfo has seen a vipcard value other than "0", so toVipCard does
     * nothing before the first account data is painted.
     */
    private boolean isVipFuncSet;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void initView() {
        // The order below matters: setUserInfo at the end writes to the badges and adapters
        // created here, which would still be null if it ran first.
        super.initView();

        // Each BadgeView is attached to its label through setTargetView and starts hidden, so no
        // count shows before data arrives.
        badgeWaitPay = new BadgeView(getContext());
        badgeWaitPay.setTargetView(txtWaitPay);
        badgeWaitPay.setVisibility(View.GONE);
        badgeWaitSend = new BadgeView(getContext());
        badgeWaitSend.setTargetView(txtWaitSend);
        badgeWaitSend.setVisibility(View.GONE);
        badgeWaitAccept = new BadgeView(getContext());
        badgeWaitAccept.setTargetView(txtWaitAccept);
        badgeWaitAccept.setVisibility(View.GONE);
        badgeComplete = new BadgeView(getContext());
        badgeComplete.setTargetView(txtWaitComplete);
        badgeComplete.setVisibility(View.GONE);
        badgeRefund = new BadgeView(getContext());
        badgeRefund.setTargetView(txtRefund);
        badgeRefund.setVisibility(View.GONE);

        refreshLayout.useWhiteStyle();
        // Only pull-down is used; each pull re-requests user info, and the spinner is stopped
        // later by onReqStop rather than here.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getUserInfo();
            }
        });

        mPresenter.getUserInfo();

        mineFuncAdapter = new MineFuncAdapter();
        funList.setAdapter(mineFuncAdapter);
        // Starts at three columns; setUserInfo swaps in a new GridLayoutManager sized to the list
        // it receives.
        funList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The grids are made non-focusable and the head image takes focus below, so the first
        // focused view is the image at the top rather than either grid.
        funList.setFocusable(false);

        mineActivityAdapter = new MineFuncAdapter();
        activityList.setAdapter(mineActivityAdapter);
        activityList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        activityList.setFocusable(false);

        imgAccountHead.setFocusable(true);
        imgAccountHead.setFocusableInTouchMode(true);
        imgAccountHead.requestFocus();

        // Paints the cached account at once, so the page is filled while the request above is
        // still pending; a null cache leaves the views as laid out.
        setUserInfo(AccountManager.getInstance().getUserInfo());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible to the user, the account is fetched again.
        if (isVisibleToUser) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getUserInfo();
    }

    @OnClick(R2.id.txt_settings)
    void toSettings() {
        // AppTools.isFastDoubleClick filters rapid repeat taps; the number passed to JumpEvent is
        // read by whichever subscriber handles the jump.
        if (!AppTools.isFastDoubleClick()) {
            EventBus.getDefault().post(new JumpEvent(8));
        }
    }

    @OnClick(R2.id.ll_balance)
    void toBalance() {
        if (!AppTools.isFastDoubleClick()) {
            EventBus.getDefault().post(new JumpEvent(9));
        }
    }

    @OnClick(R2.id.ll_integral)
    void toIntegral() {
        if (!AppTools.isFastDoubleClick()) {
            EventBus.getDefault().post(new JumpEvent(16));
        }
    }

    @OnClick(R2.id.ll_cards)
    void toCards() {
        if (!AppTools.isFastDoubleClick()) {
            EventBus.getDefault().post(new JumpEvent(17));
        }
    }

    /**
     * Has no double-click check of its own, because its callers in onViewClicked filter taps
     * first; the receiver reads the number under the "position" key.
     */
    void toOrderList(int extra) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", extra);
        EventBus.getDefault().post(new JumpEvent(21, bundle));
    }

    @OnClick(R2.id.ll_sugar)
    void toSugar() {
        if (!AppTools.isFastDoubleClick()) {
            Intent intent = new Intent(getContext(), SugarActivity.class);
            startActivity(intent);
        }
    }

    @OnClick({R2.id.txt_all_order, R2.id.ll_wait_pay, R2.id.ll_wait_send, R2.id.ll_wait_accept, R2.id.ll_complete, R2.id.ll_payback})
    public void onViewClicked(View view) {
        // Each clicked id is mapped to an order-list position: all orders 0, wait-pay 1, wait-send
        // 2, wait-accept 3, complete 5; the refund row posts its own jump code instead.
        if (!AppTools.isFastDoubleClick()) {
            int resId = view.getId();
            if (resId == R.id.txt_all_order) {
                toOrderList(0);
            } else if (resId == R.id.ll_wait_pay) {
                toOrderList(1);
            } else if (resId == R.id.ll_wait_send) {
                toOrderList(2);
            } else if (resId == R.id.ll_wait_accept) {
                toOrderList(3);
            } else if (resId == R.id.ll_complete) {
                toOrderList(5);
            } else if (resId == R.id.ll_payback) {
                EventBus.getDefault().post(new JumpEvent(19));
            }


        }
    }

    @OnClick({R2.id.txt_user_type, R2.id.img_account_head, R2.id.txt_name})
    void toVipCard() {
        if (!AppTools.isFastDoubleClick()) {
            // Avatar, name and user-type taps are ignored until account data has enabled the VIP
            // function.
            if (!isVipFuncSet)
                return;
            EventBus.getDefault().post(new JumpEvent(18));
        }
    }

    @Override
    public void onGetUserInfo(AccountInfo info) {

        // A null result falls back to the cached account, so the page is repainted from the last
        // saved data; AccountEvent(0) is posted after every response, null or not.
        if (info != null) {
            AccountManager.getInstance().saveUserInfo(info);
            setUserInfo(info);
        } else {
            setUserInfo(AccountManager.getInstance().getUserInfo());
        }

        EventBus.getDefault().post(new AccountEvent(0));

    }

    private void setUserInfo(AccountInfo info) {
        // Null info changes nothing. Otherwise each shown field is rewritten from info, and the
        // avatar and name are also handed to AccountManager's change checks.
        if (info != null) {
            imgAccountHead.setImageURI(BaseURLConstant.parseImageUrl(info.getAvatar()));
            AccountManager.getInstance().checkHeaderUrlChanged(info.getAvatar());
            txtName.setText(info.getName());
            AccountManager.getInstance().checkNicknameChanged(info.getName());
            // Only the exact string "1" selects the signed label; null or any other value shows
            // the other one.
            txtSign.setText("1".equals(info.getSign_status()) ? "已签到" : "未签到");
            // A currency sign is prefixed to the amount formatted by StringUtil.parseAmountToStr.
            txtBalance.setText("￥" + StringUtil.parseAmountToStr(info.getBalance()));
            txtIntegral.setText(info.getCredit());
            txtVoucher.setText(info.getCoupon());
            setOrderBadge(info.getOrder_info());
            // The activity grid is given info.getActivity() as is, while funList below is only
            // updated for a non-empty list.
            mineActivityAdapter.setData(info.getActivity());

            List<MineFunc> funcList = info.getOther();

            // A null or empty list leaves the previous grid layout and data in place.
            if (funcList != null && !funcList.isEmpty()) {
                // Clamps the column count to the range 3 to 4: with 1, 2 or 3 items the count is
                // 3, with 4 items it is 4, and with 7 items it is 4, which wraps to a second row.
                funList.setLayoutManager(new GridLayoutManager(getContext(), Math.min(4, Math.max(3, funcList.size()))));
                mineFuncAdapter.setData(info.getOther());
            }

            // Only is_crystal "1" shows the sugar row with its balance; any other value, including
            // null, hides it.
            if ("1".equals(info.getIs_crystal())) {
                llSugar.setVisibility(View.VISIBLE);
                tvSugar.setText(info.getCrystal_balance());
            } else {
                llSugar.setVisibility(View.GONE);
            }

            if ("0".equals(info.getVipcard())) {//未开通功能
                isVipFuncSet = false;
                // INVISIBLE rather than GONE keeps the label's space in the header.
                txtUserType.setVisibility(View.INVISIBLE);
            } else {
                isVipFuncSet = true;
                txtUserType.setVisibility(View.VISIBLE);
                String levelName = info.getLevel_name();
                if (StringUtil.isNotEmpty(levelName)) {
                    // setCompoundDrawables draws with the drawable's bounds as given, so they are
                    // set to the intrinsic size first; with the default empty bounds the icon
                    // would not appear.
                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_vip);
                    drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
                    txtUserType.setCompoundDrawables(drawableLeft, null, null, null);
                    txtUserType.setCompoundDrawablePadding(DisplayUtils.dp2px(5));
                    txtUserType.setText(levelName);
                } else {
                    // An empty level name shows a plain text label and clears any icon left from
                    // an earlier call.
                    txtUserType.setText("非会员");
                    txtUserType.setCompoundDrawables(null, null, null, null);
                }
            }
        }
    }

    private void setOrderBadge(AccountInfo.OrderInfoBean orderInfo) {
        // Null order info leaves every badge as it was. Counts are parsed from strings by
        // StringUtil.parseInt, and a badge shows only for a count above zero, so zero or a
        // negative count hides it.
        if (orderInfo != null) {
            int waitPay = StringUtil.parseInt(orderInfo.getToPayCount());
            int waitSend = StringUtil.parseInt(orderInfo.getToSendCount());
            int waitAccept = StringUtil.parseInt(orderInfo.getSendCount());
            int complete = StringUtil.parseInt(orderInfo.getSussCount());
            int refund = StringUtil.parseInt(orderInfo.getRefundCount());

            if (waitPay > 0) {
                badgeWaitPay.setBadgeCount(waitPay);
                badgeWaitPay.setVisibility(View.VISIBLE);
            } else {
                badgeWaitPay.setVisibility(View.GONE);
            }

            if (waitSend > 0) {
                badgeWaitSend.setBadgeCount(waitSend);
                badgeWaitSend.setVisibility(View.VISIBLE);
            } else {
                badgeWaitSend.setVisibility(View.GONE);
            }

            if (waitAccept > 0) {
                badgeWaitAccept.setBadgeCount(waitAccept);
                badgeWaitAccept.setVisibility(View.VISIBLE);
            } else {
                badgeWaitAccept.setVisibility(View.GONE);
            }

            if (complete > 0) {
                badgeComplete.setBadgeCount(complete);
                badgeComplete.setVisibility(View.VISIBLE);
            } else {
                badgeComplete.setVisibility(View.GONE);
            }

            if (refund > 0) {
                badgeRefund.setBadgeCount(refund);
                badgeRefund.setVisibility(View.VISIBLE);
            } else {
                badgeRefund.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Only ModifyUserInfoEvent triggers a new account request here; other BaseEvent types are
        // ignored.
        if (event instanceof ModifyUserInfoEvent) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onReqStop() {
        // Called when a presenter request stops; it ends the pull-to-refresh animation.
        refreshLayout.finishRefresh();
    }

    @OnClick(R2.id.txt_sign)
    void toSign() {
        if (!AppTools.isFastDoubleClick()) {

            Bundle bundle = new Bundle();
            // With a cached account, the sign page URL is taken from it and may be null; without
            // one, an integer under KEY_WEB_UEL is sent in place of a URL. In both cases the title
            // is added and the bundle goes out with jump code 20.
            AccountInfo info = AccountManager.getInstance().getUserInfo();
            if (info != null) {
                String url = info.getSign_url();
                bundle.putString("param_url", url);
            } else {
                bundle.putInt("KEY_WEB_UEL", 4097);
            }
            bundle.putString("param_title", "签到");
            EventBus.getDefault().post(new JumpEvent(20, bundle));

        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        if (event instanceof ModifyUserInfoEvent) {
            ModifyUserInfoEvent modifyUserInfoEvent = (ModifyUserInfoEvent) event;
            // A non-empty new nickname is shown at once, before the fresh account request returns
            // and repaints the header.
            if (StringUtil.isNotEmpty(modifyUserInfoEvent.getNickName())) {
                txtName.setText(modifyUserInfoEvent.getNickName());
            }
            mPresenter.getUserInfo();
        } else if (event instanceof WeChatPayResultEvent) {
            // A WeChat payment result also triggers a new request, so the page is repainted from
            // the updated account.
            mPresenter.getUserInfo();
        }
    }
}
