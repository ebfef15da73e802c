/*
 * Reuses the goods search page for one discount activity: it swaps in its own layout and
 * AddGoodsPresenter, fetches the activity header and starts a refresh on open. The activity data
 * is kept once it loads and used by toActivity to open its web page; until then toActivity does
 * nothing.
 */
package com.velritia.rrdcustomize.goods.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.goods.model.DiscountActivity;
import com.velritia.rrdcustomize.goods.presenter.AddGoodsPresenter;
import com.velritia.rrdcustomize.goods.presenter.SearchGoodsPresenter;
import com.velritia.rrdcustomize.goods.view.Iview.IAddGoodsView;
import com.velritia.rrdcustomize.main.constant.URLConstant;
import com.velritia.rrdcustomize.main.view.activity.WebActivity;

/**
 * 凑单：满减活动的说明和参加活动的商品，搜索、排序、列表样式和分页同商品搜索
 */
public class AddGoodsActivity extends SearchGoodsActivity implements IAddGoodsView {

    TextView txtActTitle;
    TextView txtDisCountName;
    TextView txtDiscountTitle;

    private DiscountActivity mDiscountActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_goods;
    }

    @Override
    protected SearchGoodsPresenter createPresenter() {
        return new AddGoodsPresenter();
    }

    @Override
    protected void initView() {
        // 搜索页用到、本页绑定中没有的控件
        flHistory = (FrameLayout) findViewById(R.id.fl_history);
        rlSearch = findViewById(R.id.rl_search);
        flErrorHint = findViewById(R.id.fl_error_hint);
        vActionBar = findViewById(R.id.action_bar);
        super.initView();
        // History is hidden after the parent's setup, so this page opens straight on the goods
        // list.
        flHistory.setVisibility(View.GONE);
        ((AddGoodsPresenter) mPresenter).getDiscountActivity();
        // Starts the first list load through the refresh layout, alongside the activity request
        // above.
        flRefresh.autoRefresh();
    }

    @Override
    public void onGetDiscountActivity(DiscountActivity activity) {
        // Stored for toActivity; the three text views show the activity's discount text, name and
        // title.
        mDiscountActivity = activity;
        txtActTitle.setText(activity.getMj());
        txtDisCountName.setText(activity.getName());
        txtDiscountTitle.setText(activity.getTitle());
    }

    void toShoppingCart() {
        // isFastDoubleClick stops a quick double tap from opening the cart twice.
        if (!AppTools.isFastDoubleClick()) {
            WebActivity.start(this, URLConstant.CART_URL, "购物车");
        }
    }

    void toActivity() {
        if (mDiscountActivity != null && !AppTools.isFastDoubleClick()) {
            WebActivity.start(this, mDiscountActivity.getUrl(), mDiscountActivity.getName());
        }
    }
}
