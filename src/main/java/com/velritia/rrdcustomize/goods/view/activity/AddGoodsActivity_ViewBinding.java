/*
 * Connects an AddGoodsActivity to its layout: the constructor looks up each view by id, stores it
 * in the activity's fields, and attaches click handlers that call onViewClicked, toShoppingCart or
 * toActivity. Every lookup is required, so a missing id or a view of the wrong type fails during
 * binding rather than later. The views that carry listeners are also kept in this object's own
 * fields, because unbind needs them to detach those listeners after it has cleared the activity's
 * fields. unbind works once; the second call throws.
 */
package com.velritia.rrdcustomize.goods.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritia.rrdcommon.widget.ezrecyclerview.EZRecyclerView;
import com.velritia.rrdcommon.widget.refresh.SmartRefreshLayoutWrapper;
import com.velritia.rrdcustomize.R;

public class AddGoodsActivity_ViewBinding implements Unbinder {
  private AddGoodsActivity target;

  private View tvSearchCancelView;

  private View tvFilterDefaultView;

  private View tvFilterSalesView;

  private View tvFilterNewView;

  private View tvFilterPriceView;

  private View ivListTypeView;

  private View btnSettlementView;

  private View llDiscountInfoView;

  @UiThread
  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not an EditText; the quoted text
    // names the field in that error.
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", EditText.class);
    // The same view fills a field and triggers a method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    // Kept here so unbind can remove this view's listener after the activity's field has been
    // nulled.
    tvSearchCancelView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it has re-enabled itself
    // on the main thread, so a burst of taps yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on; the six clickable views share onViewClicked, which must
        // branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_default, "field 'tvFilterDefault' and method 'onViewClicked'");
    target.tvFilterDefault = Utils.castView(view, R.id.tv_filter_default, "field 'tvFilterDefault'", TextView.class);
    tvFilterDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_sales, "field 'tvFilterSales' and method 'onViewClicked'");
    target.tvFilterSales = Utils.castView(view, R.id.tv_filter_sales, "field 'tvFilterSales'", TextView.class);
    tvFilterSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_new, "field 'tvFilterNew' and method 'onViewClicked'");
    target.tvFilterNew = Utils.castView(view, R.id.tv_filter_new, "field 'tvFilterNew'", TextView.class);
    tvFilterNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_price, "field 'tvFilterPrice' and method 'onViewClicked'");
    target.tvFilterPrice = Utils.castView(view, R.id.tv_filter_price, "field 'tvFilterPrice'", TextView.class);
    tvFilterPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list_type, "field 'ivListType' and method 'onViewClicked'");
    target.ivListType = Utils.castView(view, R.id.iv_list_type, "field 'ivListType'", ImageView.class);
    ivListTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only fill fields and get no listener, so no separate reference is kept for
    // unbind.
    target.flRefresh = Utils.findRequiredViewAsType(source, R.id.fl_refresh, "field 'flRefresh'", SmartRefreshLayoutWrapper.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", EZRecyclerView.class);
    // The view with id txt_mj fills the field txtActTitle.
    target.txtActTitle = Utils.findRequiredViewAsType(source, R.id.txt_mj, "field 'txtActTitle'", TextView.class);
    target.txtDisCountName = Utils.findRequiredViewAsType(source, R.id.txt_discount_name, "field 'txtDisCountName'", TextView.class);
    target.txtDiscountTitle = Utils.findRequiredViewAsType(source, R.id.txt_discount_title, "field 'txtDiscountTitle'", TextView.class);
    // The settlement button and the discount row have no field on the activity; only their
    // listeners are bound.
    view = Utils.findRequiredView(source, R.id.btn_settlement, "method 'toShoppingCart'");
    btnSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShoppingCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount_info, "method 'toActivity'");
    llDiscountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodsActivity target = this.target;
    // A second unbind fails loudly here instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call reaches the check above.
    this.target = null;

    target.tvSearchContent = null;
    target.tvSearchCancel = null;
    target.tvFilterDefault = null;
    target.tvFilterSales = null;
    target.tvFilterNew = null;
    target.tvFilterPrice = null;
    target.ivListType = null;
    target.flRefresh = null;
    target.rvGoodsList = null;
    target.txtActTitle = null;
    target.txtDisCountName = null;
    target.txtDiscountTitle = null;

    // Each anonymous listener captures the activity, so detaching it drops that reference from the
    // view.
    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;
    tvFilterDefaultView.setOnClickListener(null);
    tvFilterDefaultView = null;
    tvFilterSalesView.setOnClickListener(null);
    tvFilterSalesView = null;
    tvFilterNewView.setOnClickListener(null);
    tvFilterNewView = null;
    tvFilterPriceView.setOnClickListener(null);
    tvFilterPriceView = null;
    ivListTypeView.setOnClickListener(null);
    ivListTypeView = null;
    btnSettlementView.setOnClickListener(null);
    btnSettlementView = null;
    llDiscountInfoView.setOnClickListener(null);
    llDiscountInfoView = null;
  }
}
