/*
 * Shows a full-screen dialog where the user picks a product spec and a buy quantity, then updates
 * a cart line, adds the goods, or buys now. initView reads the product JSON and other arguments,
 * fills the header and attaches a text watcher that keeps the typed count between 1 and the shared
 * stock field. refreshQuantityView and onEvent rewrite that stock field and the button states
 * whenever a SpecEvent of type 0 arrives through EventBus. b_confirm branches on type and either
 * posts an event or calls the presenter. The presenter later calls back addGoodsSuccess or
 * onBuyNowSuccess, and each of these closes the dialog.
 */
package com.velritia.rrdcommon.business.goods.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.base.view.fragment.BaseFragment;
import com.velritia.rrdcommon.business.goods.adapter.SpecAdapter;
import com.velritia.rrdcommon.business.goods.model.Product;
import com.velritia.rrdcommon.business.goods.presenter.SpecPresenter;
import com.velritia.rrdcommon.business.goods.view.iview.ISpecView;
import com.velritia.rrdcommon.business.jump.JumpEvent;
import com.velritia.rrdcommon.event.ModifySpecEvent;
import com.velritia.rrdcommon.event.SpecConfirmEvent;
import com.velritia.rrdcommon.event.SpecEvent;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcommon.utils.StringUtil;
import com.velritia.rrdcommon.utils.TextFormatUtil;
import com.velritia.rrdcommon.widget.BaseToast;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpecFragment extends BaseFragment<ISpecView, SpecPresenter> implements ISpecView {
    @BindView(R.id.rl_content)
    View rlContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;
    @BindView(R.id.tv_buy_count_label)
    TextView tvBuyCountLabel;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.tv_buy_count)
    EditText tvBuyCount;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.rl_buy_count)
    View rlBuyCount;
    @BindView(R.id.b_confirm)
    Button bConfirm;
    @BindView(R.id.cl_content)
    View clContent;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    /**
     * Product parsed from the "js_product" argument; its stock, price and photo are used whenever
     * no spec is selected.
     */
    private Product product;

    private SpecAdapter specAdapter;

    /**
     * Last selection seen by onEvent; the click handlers ignore it and ask the adapter again.
     */
    private Product.ProductsBean productsBean;

    private String selProductId;
    /**
     * Upper bound the text watcher checks the count against; refreshQuantityView and onEvent
     * replace it when the selection changes.
     */
    private int stock;
    private final int MAX_STOCK = 999;
    private String from;

    /**
     * Stays -1 only until initView runs; Bundle.getInt yields 0 for a missing key, so a missing
     * "type" behaves like the add-goods mode.
     */
    private int type = -1;

    public SpecFragment() {
        // The style is set in the constructor so it is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    protected SpecPresenter createPresenter() {
        return new SpecPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spec;
    }

    @Override
    protected void initView() {
        super.initView();

        // Without arguments there is no product to show, so the dialog closes at once.
        if (getArguments() == null) {
            dismissAllowingStateLoss();
        } else {
            //初始化数据
            product = JSON.parseObject(getArguments().getString("js_product"), Product.class);
            selProductId = getArguments().getString("product_id");
            from = getArguments().getString("from");
            stock = StringUtil.parseInt(product.getStock());
            String buyCount = getArguments().getString("buy_count");
            type = getArguments().getInt("type");


            ivPhoto.setImageURI(Uri.parse(product.getCstPhotoUrl()));
            tvPrice.setText(product.getCstPrice());
            tvStock.setText(product.getCstStock());

            // An empty or missing "buy_count" starts the count at 1.
            tvBuyCount.setText(StringUtil.isNotEmpty(buyCount) ? buyCount : "1");

            // This runs before the watcher is attached, so its own setText calls do not re-enter
            // the watcher.
            refreshQuantityView(stock);
            tvBuyCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Example with stock 5: typing 0 disables reduce and resets the text to 1, and
                    // typing 8 disables plus and rewrites the text to 5. Each setText re-enters
                    // this method once and stops there, because the new value is in range. When
                    // stock is 0 a larger count is not rewritten; only plus is disabled.
                    int buyCount = StringUtil.parseInt(s.toString());
                    if (buyCount < 2) {
                        ivReduce.setEnabled(false);

                        if (buyCount < 1) {
                            tvBuyCount.setText("1");
                        }

                    } else {
                        ivReduce.setEnabled(true);
                    }

                    if (buyCount < stock) {
                        ivPlus.setEnabled(true);
                    } else {
                        ivPlus.setEnabled(false);
                        if (stock > 0 && buyCount > stock) {
                            tvBuyCount.setText(String.valueOf(stock));
                        }
                    }
                    // setText moves the cursor, so it is put back at the end after any rewrite.
                    tvBuyCount.setSelection(tvBuyCount.getText().length());
                }
            });

            // The preselected product id is handed to the presenter with the same product object
            // that the adapter is built from next.
            if (!TextUtils.isEmpty(selProductId)) {
                mPresenter.selSpec(selProductId, product);
            }

            //规格列表
            specAdapter = new SpecAdapter(product);
            rvSpec.setLayoutManager(new LinearLayoutManager(getContext()));
            rvSpec.setAdapter(specAdapter);
            if (!TextUtils.isEmpty(selProductId)) {
                // Posting the event after setup makes onEvent read the adapter's selection and
                // refresh the price, stock, spec text and buttons.
                rvSpec.post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new SpecEvent(0));
                    }
                });
            }

            rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fast double click is dropped, so one tap outside closes the dialog only
                    // once.
                    if (!AppTools.isFastDoubleClick()) {
                        dismissAllowingStateLoss();
                    }
                }
            });

            // swallow clicks on the content so they don't reach rlContent and dismiss the dialog
            clContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @OnClick(R.id.iv_reduce)
    void iv_reduce() {
        // The stock limit comes from the selected spec, or from the whole product when no spec is
        // selected.
        Product.ProductsBean productsBean = specAdapter.getSelectedProductBean();
        int num = StringUtil.parseInt(tvBuyCount.getText().toString());
        --num;
        // Keeps the count at 1 or more, even when the text parsed to 0.
        num = Math.max(1, num);
        tvBuyCount.setText(String.valueOf(num));
        tvBuyCount.setSelection(tvBuyCount.getText().length());
        refreshQuantityView(productsBean == null ? StringUtil.parseInt(product.getStock()) : StringUtil.parseInt(productsBean.getStock()));
    }

    @OnClick(R.id.tv_buy_count)
    void tv_buy_count() {
    }


    @OnClick(R.id.iv_plus)
    void iv_plus() {
        Product.ProductsBean productsBean = specAdapter.getSelectedProductBean();
        int num = StringUtil.parseInt(tvBuyCount.getText().toString());
        // There is no cap here. The watcher and then refreshQuantityView clamp the value. With
        // stock 3 and count 3, the text briefly becomes 4 and is rewritten to 3.
        ++num;
        tvBuyCount.setText(String.valueOf(num));
        tvBuyCount.setSelection(tvBuyCount.getText().length());
        refreshQuantityView(productsBean == null ? StringUtil.parseInt(product.getStock()) : StringUtil.parseInt(productsBean.getStock()));
    }

    @OnClick(R.id.b_confirm)
    void b_confirm() {
        if (!AppTools.isFastDoubleClick()) {
            // Both modes need a selected spec. Without one, a toast asks the user to choose one
            // and nothing is sent.
            if (type == 0) {
                Product.ProductsBean productsBean = specAdapter.getSelectedProductBean();
                if (productsBean == null) {
                    BaseToast.showShort("请选择规格");

                } else {
                    // From the cart, a ModifySpecEvent replaces the cart line and the dialog
                    // closes at once. Otherwise the presenter adds the goods, and the dialog
                    // closes only in addGoodsSuccess.
                    if ("cart".equals(from)) {
                        ModifySpecEvent event = new ModifySpecEvent();
                        event.setGoods_id(productsBean.getGoods_id());
                        event.setQuantity(tvBuyCount.getText().toString());
                        event.setProduct_id(productsBean.getId());
                        EventBus.getDefault().post(event);
                        dismissAllowingStateLoss();

                    } else {
                        mPresenter.reqAddGoods(productsBean.getGoods_id(), tvBuyCount.getText().toString(), "0", productsBean.getProps(), "");
                    }
                }
            } else if (type == 1) {
                // Buy-now mode; the dialog stays open until the presenter calls onBuyNowSuccess.
                Product.ProductsBean productsBean = specAdapter.getSelectedProductBean();
                if (productsBean == null) {
                    BaseToast.showShort("请选择规格");
                    return;
                }
                mPresenter.buyNow(productsBean.getGoods_id(), tvBuyCount.getText().toString(), productsBean.getProps(), "");
            }

        }
    }

    @Subscribe
    public void onEvent(SpecEvent specEvent) {
        // Other event types leave the dialog unchanged.
        if (specEvent.getEventType() == 0) {
            productsBean = specAdapter.getSelectedProductBean();
            // With no spec, the product stock is used and the buttons are set without rewriting
            // the count, unlike refreshQuantityView. Reduce is disabled only when the count is
            // exactly 1.
            if (productsBean == null) {
                stock = StringUtil.parseInt(product.getStock());
                int buyCount = StringUtil.parseInt(tvBuyCount.getText().toString());
                if (buyCount == 1) {
                    ivReduce.setEnabled(false);

                } else {
                    ivReduce.setEnabled(true);
                }

                if (buyCount < stock) {
                    ivPlus.setEnabled(true);
                } else {
                    ivPlus.setEnabled(false);
                }
            } else {
                // This local shadows the field; refreshQuantityView stores the value in the field.
                int stock = StringUtil.parseInt(productsBean.getStock());
                refreshQuantityView(stock);
            }

            // The header shows the selected spec's price, stock and description, or the product's
            // own price and stock with a prompt to choose.
            if (productsBean != null) {
                tvPrice.setText(TextFormatUtil.formatPrice(productsBean.getPrice()));
                tvStock.setText(MessageFormat.format("库存：{0}", productsBean.getStock()));
                tvSpec.setText("已选：" + productsBean.getProps_str());

            } else {
                tvPrice.setText(TextFormatUtil.formatPrice(product.getPrice()));
                tvStock.setText(MessageFormat.format("库存：{0}", product.getStock()));
                tvSpec.setText("请选择规格");
            }
        }
    }

    @Override
    public void addGoodsSuccess() {
        // SpecConfirmEvent is posted before the dialog closes.
        EventBus.getDefault().post(new SpecConfirmEvent());
        dismissAllowingStateLoss();
    }

    /**
     * Stock is stored first because the setText calls below re-enter the watcher, which checks
     * this.stock. With stock 1, both buttons are disabled and the count becomes 1. With stock 10
     * and count 12, plus is disabled and the count becomes 10. With stock 10 and count 4, both
     * buttons are enabled.
     */
    private void refreshQuantityView(int stock) {
        this.stock = stock;
        int buyCount = StringUtil.parseInt(tvBuyCount.getText().toString());

        if (stock < 2) {
            ivReduce.setEnabled(false);
            ivPlus.setEnabled(false);

            tvBuyCount.setText("1");

        } else {
            if (buyCount < 2) {
                ivReduce.setEnabled(false);
            } else {
                ivReduce.setEnabled(true);
            }

            if (buyCount < stock) {
                ivPlus.setEnabled(true);
            } else {
                ivPlus.setEnabled(false);
                tvBuyCount.setText(String.valueOf(stock));
            }
        }
        tvBuyCount.setSelection(tvBuyCount.getText().length());
    }

    @Override
    public void onBuyNowSuccess(String orderid) {
        // The dialog closes first, then the order id is posted in a JumpEvent. The answer may come
        // after the host saved its state.
        dismissAllowingStateLoss();
        // The bundle carries the order id and the page title for the JumpEvent handler.
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_WEB_UEL", 4098);
        bundle.putString("order_id", orderid);
        bundle.putString("param_title", "确认订单");
        EventBus.getDefault().post(new JumpEvent(20, bundle));
    }
}
