/*
 * Connects MineFragment to its inflated layout: the constructor finds each required view by id,
 * casts it, assigns it to the fragment's field, and attaches click listeners that call the
 * fragment's handler methods. Clickable views are also kept in this object's own fields. unbind
 * reverses that work by clearing the fragment's fields and detaching every listener. The
 * constructor must run first and unbind may run only once, because a second call throws.
 */
package com.velritia.rrdcommon.business.account.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.widget.refresh.SmartRefreshLayoutWrapper;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept here, apart from the fragment's fields, so unbind can remove its
   * listener; several of them, such as the settings and order rows, have no field on the fragment
   * at all.
   */
  private View imgAccountHeadView;
  private View txtNameView;
  private View txtUserTypeView;
  private View txtSignView;
  private View llSugarView;
  private View txtSettingsView;
  private View llBalanceView;
  private View llIntegralView;
  private View llCardsView;
  private View txtAllOrderView;
  private View llWaitPayView;
  private View llWaitSendView;
  private View llWaitAcceptView;
  private View llCompleteView;
  private View llPaybackView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_account_head, "field 'imgAccountHead' and method 'toVipCard'");
    target.imgAccountHead = Utils.castView(view, R.id.img_account_head, "field 'imgAccountHead'", SimpleDraweeView.class);
    imgAccountHeadView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread's next loop pass
    // after an earlier one; this works alongside the fragment's own isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVipCard();
      }
    });
    // Avatar, name and user-type views all lead to toVipCard, each through its own listener
    // instance calling the same method.
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'txtName' and method 'toVipCard'");
    target.txtName = Utils.castView(view, R.id.txt_name, "field 'txtName'", TextView.class);
    txtNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVipCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_type, "field 'txtUserType' and method 'toVipCard'");
    target.txtUserType = Utils.castView(view, R.id.txt_user_type, "field 'txtUserType'", TextView.class);
    txtUserTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVipCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sign, "field 'txtSign' and method 'toSign'");
    target.txtSign = Utils.castView(view, R.id.txt_sign, "field 'txtSign'", TextView.class);
    txtSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSign();
      }
    });
    // Views with no click handler are found and cast in one call and are not kept for unbinding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayoutWrapper.class);
    target.txtWaitPay = Utils.findRequiredViewAsType(source, R.id.txt_wait_pay, "field 'txtWaitPay'", TextView.class);
    target.txtWaitSend = Utils.findRequiredViewAsType(source, R.id.txt_wait_send, "field 'txtWaitSend'", TextView.class);
    target.txtWaitAccept = Utils.findRequiredViewAsType(source, R.id.txt_wait_accept, "field 'txtWaitAccept'", TextView.class);
    target.txtWaitComplete = Utils.findRequiredViewAsType(source, R.id.txt_complete, "field 'txtWaitComplete'", TextView.class);
    target.txtRefund = Utils.findRequiredViewAsType(source, R.id.txt_payback, "field 'txtRefund'", TextView.class);
    target.funList = Utils.findRequiredViewAsType(source, R.id.list_func, "field 'funList'", RecyclerView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    target.txtVoucher = Utils.findRequiredViewAsType(source, R.id.txt_voucher, "field 'txtVoucher'", TextView.class);
    target.activityList = Utils.findRequiredViewAsType(source, R.id.list_activity, "field 'activityList'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_sugar, "field 'llSugar' and method 'toSugar'");
    // Kept as a plain View, so no cast is needed; the fragment only changes its visibility.
    target.llSugar = view;
    llSugarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSugar();
      }
    });
    target.tvSugar = Utils.findRequiredViewAsType(source, R.id.txt_sugar, "field 'tvSugar'", TextView.class);
    // The settings, balance, points and cards rows are click targets only: they are stored here
    // but never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.txt_settings, "method 'toSettings'");
    txtSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'toBalance'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'toIntegral'");
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toIntegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cards, "method 'toCards'");
    llCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCards();
      }
    });
    // The six order entries share onViewClicked and pass the clicked view on, so the fragment can
    // branch on its id.
    view = Utils.findRequiredView(source, R.id.txt_all_order, "method 'onViewClicked'");
    txtAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_pay, "method 'onViewClicked'");
    llWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_send, "method 'onViewClicked'");
    llWaitSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_accept, "method 'onViewClicked'");
    llWaitAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complete, "method 'onViewClicked'");
    llCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payback, "method 'onViewClicked'");
    llPaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target null and stops here, because the view references below were
    // already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated call hit the check above.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree, so the
    // fragment can outlive its views without holding on to them.
    target.imgAccountHead = null;
    target.txtName = null;
    target.txtUserType = null;
    target.txtSign = null;
    target.refreshLayout = null;
    target.txtWaitPay = null;
    target.txtWaitSend = null;
    target.txtWaitAccept = null;
    target.txtWaitComplete = null;
    target.txtRefund = null;
    target.funList = null;
    target.txtBalance = null;
    target.txtIntegral = null;
    target.txtVoucher = null;
    target.activityList = null;
    target.scrollView = null;
    target.llSugar = null;
    target.tvSugar = null;

    // Each listener holds the fragment through target, so it is removed from its view before the
    // stored reference is dropped, which ends that link too.
    imgAccountHeadView.setOnClickListener(null);
    imgAccountHeadView = null;
    txtNameView.setOnClickListener(null);
    txtNameView = null;
    txtUserTypeView.setOnClickListener(null);
    txtUserTypeView = null;
    txtSignView.setOnClickListener(null);
    txtSignView = null;
    llSugarView.setOnClickListener(null);
    llSugarView = null;
    txtSettingsView.setOnClickListener(null);
    txtSettingsView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llCardsView.setOnClickListener(null);
    llCardsView = null;
    txtAllOrderView.setOnClickListener(null);
    txtAllOrderView = null;
    llWaitPayView.setOnClickListener(null);
    llWaitPayView = null;
    llWaitSendView.setOnClickListener(null);
    llWaitSendView = null;
    llWaitAcceptView.setOnClickListener(null);
    llWaitAcceptView = null;
    llCompleteView.setOnClickListener(null);
    llCompleteView = null;
    llPaybackView.setOnClickListener(null);
    llPaybackView = null;
  }
}
