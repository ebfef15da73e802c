/*
 * Wires the SpecFragment's view fields and click handlers to an inflated layout and undoes that
 * wiring later. The constructor looks up each view by id, stores it in the fragment's field, and
 * gives four views debounced click listeners that call the fragment's handler methods. It keeps
 * its own references to those four views so unbind can remove their listeners. The constructor
 * must run before the fragment uses its fields, and unbind may run only once after that.
 */
package com.velritia.rrdcommon.business.goods.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritia.rrdcommon.R;

public class SpecFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null means unbind has already run.
   */
  private SpecFragment target;

  private View ivReduceView;

  private View tvBuyCountView;

  private View ivPlusView;

  private View bConfirmView;

  @UiThread
  public SpecFragment_ViewBinding(final SpecFragment target, View source) {
    this.target = target;

    // A required view that is missing from the layout raises an exception naming the field, so a
    // renamed id fails when the view is bound, not later on use.
    target.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", RecyclerView.class);
    target.tvBuyCountLabel = Utils.findRequiredViewAsType(source, R.id.tv_buy_count_label, "field 'tvBuyCountLabel'", TextView.class);
    // A single lookup serves both the field and the click handler, so the listener sits on the
    // same view the fragment uses.
    View view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'iv_reduce'");
    // The same view is used for the field and the click listener. It is kept in ivReduceView so
    // unbind can detach the listener.
    target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    ivReduceView = view;
    // DebouncingOnClickListener drops a click that follows another too closely. The confirm and
    // outside-tap paths also check AppTools.isFastDoubleClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_reduce();
      }
    });
    // A listener is attached even though the fragment's tv_buy_count handler has an empty body.
    view = Utils.findRequiredView(source, R.id.tv_buy_count, "field 'tvBuyCount' and method 'tv_buy_count'");
    target.tvBuyCount = Utils.castView(view, R.id.tv_buy_count, "field 'tvBuyCount'", EditText.class);
    tvBuyCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_buy_count();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'iv_plus'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    ivPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_plus();
      }
    });
    // rlBuyCount, vDivider and tvBuyCountLabel are only assigned; the fragment sets no listeners
    // on them.
    target.rlBuyCount = Utils.findRequiredView(source, R.id.rl_buy_count, "field 'rlBuyCount'");
    view = Utils.findRequiredView(source, R.id.b_confirm, "field 'bConfirm' and method 'b_confirm'");
    target.bConfirm = Utils.castView(view, R.id.b_confirm, "field 'bConfirm'", Button.class);
    bConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.b_confirm();
      }
    });
    target.clContent = Utils.findRequiredView(source, R.id.cl_content, "field 'clContent'");
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding is marked as unbound before any view
    // field is released.
    this.target = null;

    target.rlContent = null;
    target.tvPrice = null;
    target.tvStock = null;
    target.tvSpec = null;
    target.vDivider = null;
    target.rvSpec = null;
    target.tvBuyCountLabel = null;
    target.ivReduce = null;
    target.tvBuyCount = null;
    target.ivPlus = null;
    target.rlBuyCount = null;
    target.bConfirm = null;
    target.clContent = null;
    target.ivPhoto = null;

    // The listeners are removed so a click on a view that is still alive cannot call a handler on
    // the unbound fragment.
    ivReduceView.setOnClickListener(null);
    ivReduceView = null;
    tvBuyCountView.setOnClickListener(null);
    tvBuyCountView = null;
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
    bConfirmView.setOnClickListener(null);
    bConfirmView = null;
  }
}
