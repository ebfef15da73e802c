/*
 * Binds the views of a VipCardActivity layout into the activity's fields and sends taps on the
 * buy-card button to target.buyCard(). The constructor looks up each id under a root view and
 * assigns it. It also keeps the button view so unbind() can detach its listener. unbind() may be
 * called once, and after it the activity's view fields are null.
 */
package com.velritia.rrdcustomize.account.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritia.rrdcustomize.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VipCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null and uses that null to detect a second call.
   */
  private VipCardActivity target;

  /**
   * Held apart from target.btnVip so unbind() can still remove the click listener after the
   * activity's field has been nulled.
   */
  private View btnBuyCardView;

  @UiThread
  public VipCardActivity_ViewBinding(VipCardActivity target) {
    // Passes the decor view as the root, so the search covers the whole window. The activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCardActivity_ViewBinding(final VipCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing under source or
    // the view has a different type.
    target.mTxtCardTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtCardTime'", TextView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_account_head, "field 'mImgHead'", SimpleDraweeView.class);
    target.mTxtCardName = Utils.findRequiredViewAsType(source, R.id.txt_card_name, "field 'mTxtCardName'", TextView.class);
    target.mTxtCardType = Utils.findRequiredViewAsType(source, R.id.txt_card_type, "field 'mTxtCardType'", TextView.class);
    target.mTxtCardDiscount = Utils.findRequiredViewAsType(source, R.id.txt_card_discount, "field 'mTxtCardDiscount'", TextView.class);
    target.txtDescLabel = Utils.findRequiredViewAsType(source, R.id.txt_desc_label, "field 'txtDescLabel'", TextView.class);
    target.txtCardDesc = Utils.findRequiredViewAsType(source, R.id.txt_card_desc, "field 'txtCardDesc'", TextView.class);
    target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
    target.cardBg = Utils.findRequiredView(source, R.id.view_card_bg, "field 'cardBg'");
    // A single lookup serves both the field and the click handler. castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_buy_card, "field 'btnVip' and method 'buyCard'");
    target.btnVip = Utils.castView(view, R.id.btn_buy_card, "field 'btnVip'", Button.class);
    btnBuyCardView = view;
    // The debouncing listener drops rapid repeat taps before buyCard() is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCardTime = null;
    target.mImgHead = null;
    target.mTxtCardName = null;
    target.mTxtCardType = null;
    target.mTxtCardDiscount = null;
    target.txtDescLabel = null;
    target.txtCardDesc = null;
    target.txtTips = null;
    target.cardBg = null;
    target.btnVip = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnBuyCardView.setOnClickListener(null);
    btnBuyCardView = null;
  }
}
