/*
 * Binds the search-goods activity's views to its fields and routes clicks on six of them to one
 * handler. The constructor looks up each view by id and stores it in the activity. It gives the
 * search-cancel view, the four filter views and the list-type view a debouncing listener that
 * calls target.onViewClicked with the clicked view. It also keeps those six views so that unbind
 * can detach their listeners. Bind once per activity and unbind at most once, since a second
 * unbind throws.
 */
package com.velritia.rrdcustomize.goods.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritia.rrdcommon.widget.ezrecyclerview.EZRecyclerView;
import com.velritia.rrdcommon.widget.refresh.SmartRefreshLayoutWrapper;
import com.velritia.rrdcustomize.R;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null here is how unbind detects that it
   * has already run.
   */
  private SearchGoodsActivity target;

  /**
   * Each of these six fields keeps a clickable view so unbind can still reach it to remove its
   * listener after the activity's own fields have been cleared.
   */
  private View tvSearchCancelView;

  private View tvFilterDefaultView;

  private View tvFilterSalesView;

  private View tvFilterNewView;

  private View tvFilterPriceView;

  private View ivListTypeView;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // Uses the window's decor view as the search root so ids anywhere in the activity's layout are
    // found; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the quoted string names the field
    // in that error so a layout mismatch fails here, not later at first use.
    target.vActionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'vActionBar'");
    target.rlSearch = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", EditText.class);
    // The view is found once as a plain View, then cast for the typed field and kept raw for
    // unbind; the description names both the field and the method because one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    tvSearchCancelView = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs, so a double tap
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the single onViewClicked can branch on its id across all six
        // views.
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
    target.flErrorHint = Utils.findRequiredView(source, R.id.fl_error_hint, "field 'flErrorHint'");
    target.flRefresh = Utils.findRequiredViewAsType(source, R.id.fl_refresh, "field 'flRefresh'", SmartRefreshLayoutWrapper.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", EZRecyclerView.class);
    // These four views only get fields, no listeners, so they have no saved view to clean up in
    // unbind.
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vActionBar = null;
    target.rlSearch = null;
    target.tvSearchContent = null;
    target.tvSearchCancel = null;
    target.tvFilterDefault = null;
    target.tvFilterSales = null;
    target.tvFilterNew = null;
    target.tvFilterPrice = null;
    target.ivListType = null;
    target.flErrorHint = null;
    target.flRefresh = null;
    target.rvGoodsList = null;
    target.flHistory = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable after unbind.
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
  }
}
