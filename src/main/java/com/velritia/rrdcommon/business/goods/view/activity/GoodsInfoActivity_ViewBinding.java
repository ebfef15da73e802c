/*
 * Binds a GoodsInfoActivity's views and click handlers from its layout, and later undoes that
 * binding. The constructor looks up each view by id under a source view, writes it into the
 * activity's fields, and gives eight clickable views a debouncing listener that forwards to an
 * activity method. It also keeps its own reference to each of those eight views, so that unbind
 * can detach their listeners. unbind is meant to run once after construction: it clears target
 * first, so a second call throws IllegalStateException.
 */
package com.velritia.rrdcommon.business.goods.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.widget.NoTouchRecyclerView;
import com.velritia.rrdcommon.widget.infiniteviewpager.InfiniteViewPager;
import com.velritia.rrdcommon.widget.webview.BaseWebView;

public class GoodsInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It stays set until unbind, and a null value marks the bindings as
     * already cleared.
     */
    private GoodsInfoActivity target;

    /**
     * These eight fields exist so that unbind can remove the click listeners. Three of the views
     * are also stored on the target, and the other five are held only here.
     */
    private View txtGoodsParamsView;
    private View llGoodsCommentView;
    private View llServiceView;
    private View cBackView;
    private View cShareView;
    private View tohomeView;
    private View addCartView;
    private View buyView;

    @UiThread
    public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
        // Searches the window's decor view, so ids are looked up across the whole window. The
        // activity's content must already be inflated, or the required lookups below will throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException, quoting the description string, when the
        // id is absent. A layout that lacks any of these ids therefore fails at bind time rather
        // than with a later null dereference.
        target.llPrimary = Utils.findRequiredView(source, R.id.layout_primary, "field 'llPrimary'");
        target.llWeb = Utils.findRequiredView(source, R.id.layout_web, "field 'llWeb'");
        // The AsType variant also casts the view to the given class and fails if the view with
        // that id is of another type.
        target.secondWebview = Utils.findRequiredViewAsType(source, R.id.second_webview, "field 'secondWebview'", BaseWebView.class);
        // The description names both the field and the method, so a missing id reports both uses.
        View view = Utils.findRequiredView(source, R.id.txt_goods_params, "field 'txtGoodsParams' and method 'toGoodsPrams'");
        target.txtGoodsParams = view;
        txtGoodsParamsView = view;
        // DebouncingOnClickListener ignores further debounced clicks until the main thread
        // re-enables it, so a quick double tap calls toGoodsPrams only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toGoodsPrams();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods_comment, "field 'llGoodsComment' and method 'toGoodsComment'");
        target.llGoodsComment = view;
        llGoodsCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toGoodsComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'toServiceList'");
        target.llService = view;
        llServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toServiceList();
            }
        });
        // These views are bound for the activity's own use and get no listeners here.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mNestedScrollView'", NestedScrollView.class);
        target.ivp = Utils.findRequiredViewAsType(source, R.id.ivp, "field 'ivp'", InfiniteViewPager.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'tvPrice'", TextView.class);
        target.txtPrevPrice = Utils.findRequiredViewAsType(source, R.id.txt_prev_price, "field 'txtPrevPrice'", TextView.class);
        target.txtDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.txt_delivery_price, "field 'txtDeliveryPrice'", TextView.class);
        target.txtStock = Utils.findRequiredViewAsType(source, R.id.txt_stock, "field 'txtStock'", TextView.class);
        target.txtSalesVolume = Utils.findRequiredViewAsType(source, R.id.txt_sales_volume, "field 'txtSalesVolume'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tv_repurchase_discount = Utils.findRequiredViewAsType(source, R.id.tv_repurchase_discount, "field 'tv_repurchase_discount'", TextView.class);
        target.tv_vip_discount = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount, "field 'tv_vip_discount'", TextView.class);
        target.llVip = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip'");
        target.llRepurchase = Utils.findRequiredView(source, R.id.ll_repurchase, "field 'llRepurchase'");
        target.llcx = Utils.findRequiredView(source, R.id.ll_cx, "field 'llcx'");
        target.llmby = Utils.findRequiredView(source, R.id.ll_mby, "field 'llmby'");
        target.mTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_tag, "field 'mTagRecyclerView'", NoTouchRecyclerView.class);
        target.mDiscountRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_discount_info, "field 'mDiscountRecyclerView'", RecyclerView.class);
        target.mFeepostRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_fee_post, "field 'mFeepostRecyclerView'", RecyclerView.class);
        target.mCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'mCommentRecyclerView'", RecyclerView.class);
        target.viewErrParent = Utils.findRequiredViewAsType(source, R.id.frame_show_err, "field 'viewErrParent'", FrameLayout.class);
        // From here on, the views only carry click handlers and are not assigned to target fields.
        view = Utils.findRequiredView(source, R.id.c_left_icon, "method 'cBack'");
        cBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.c_right_icon, "method 'cShare'");
        cShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home, "method 'tohome'");
        tohomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tohome();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'addCart'");
        addCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'buy'");
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before anything is cleared, so a repeated call
        // hits the exception instead of clearing twice.
        GoodsInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields releases the activity's references to its views. The views
        // themselves stay in their hierarchy.
        target.llPrimary = null;
        target.llWeb = null;
        target.secondWebview = null;
        target.txtGoodsParams = null;
        target.llGoodsComment = null;
        target.llService = null;
        target.mNestedScrollView = null;
        target.ivp = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.txtPrevPrice = null;
        target.txtDeliveryPrice = null;
        target.txtStock = null;
        target.txtSalesVolume = null;
        target.tvCommentNum = null;
        target.tv_repurchase_discount = null;
        target.tv_vip_discount = null;
        target.llVip = null;
        target.llRepurchase = null;
        target.llcx = null;
        target.llmby = null;
        target.mTagRecyclerView = null;
        target.mDiscountRecyclerView = null;
        target.mFeepostRecyclerView = null;
        target.mCommentRecyclerView = null;
        target.viewErrParent = null;

        // Each anonymous listener captures target, so detaching it from its view drops that
        // reference. This must happen before the field is nulled, because the field is the only
        // handle to that view.
        txtGoodsParamsView.setOnClickListener(null);
        txtGoodsParamsView = null;
        llGoodsCommentView.setOnClickListener(null);
        llGoodsCommentView = null;
        llServiceView.setOnClickListener(null);
        llServiceView = null;
        cBackView.setOnClickListener(null);
        cBackView = null;
        cShareView.setOnClickListener(null);
        cShareView = null;
        tohomeView.setOnClickListener(null);
        tohomeView = null;
        addCartView.setOnClickListener(null);
        addCartView = null;
        buyView.setOnClickListener(null);
        buyView = null;
    }
}
