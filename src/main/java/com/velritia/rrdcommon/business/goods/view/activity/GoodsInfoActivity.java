/*
 * Shows one product's detail page. initView wires the lists and asks the presenter for the product
 * using the "goodsId" intent extra, and the presenter answers through onGetGoodsInfo. That
 * callback stores the result in mInfo and then either fills the native layout (banner, prices,
 * sections, HTML detail) or switches to the web layout, depending on the app_show flag. The click
 * handlers read mInfo, so they rely on onGetGoodsInfo having run first. Add-to-cart and buy share
 * the type field: it is set before a SKU request and read in showGoodsSKU when the spec picker
 * opens.
 */
package com.velritia.rrdcommon.business.goods.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.base.view.activity.BaseWebActivity;
import com.velritia.rrdcommon.business.account.model.GoodsInfo;
import com.velritia.rrdcommon.business.goods.adapter.CommentAdapter;
import com.velritia.rrdcommon.business.goods.adapter.DiscountInfoAdapter;
import com.velritia.rrdcommon.business.goods.adapter.FeePostAdapter;
import com.velritia.rrdcommon.business.goods.adapter.PicAdapter;
import com.velritia.rrdcommon.business.goods.adapter.TagAdapter;
import com.velritia.rrdcommon.business.goods.presenter.GoodsInfoPresenter;
import com.velritia.rrdcommon.business.goods.view.fragment.GoodsParamsFragment;
import com.velritia.rrdcommon.business.goods.view.fragment.GoodsServiceFragment;
import com.velritia.rrdcommon.business.goods.view.fragment.SpecFragment;
import com.velritia.rrdcommon.business.goods.view.iview.IGoodsInfoView;
import com.velritia.rrdcommon.business.jump.JumpEvent;
import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcommon.widget.CommonStatusBar;
import com.velritia.rrdcommon.widget.CustomShareBoard;
import com.velritia.rrdcommon.widget.NoTouchRecyclerView;
import com.velritia.rrdcommon.widget.RecyclerViewDivider;
import com.velritia.rrdcommon.widget.byc.imagewatcher.ImageWatcher;
import com.velritia.rrdcommon.widget.infiniteviewpager.InfinitePagerAdapter;
import com.velritia.rrdcommon.widget.infiniteviewpager.InfiniteViewPager;
import com.velritia.rrdcommon.widget.uk.co.senab.photoview.activity.PicViewerActivity;
import com.velritia.rrdcommon.widget.webview.BaseWebView;
import com.velritia.rrdcommon.widget.webview.helper.InterceptStrategy;
import com.velritia.rrdcommon.widget.webview.helper.JumpStrategy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情页
 */
public class GoodsInfoActivity extends BaseWebActivity<IGoodsInfoView, GoodsInfoPresenter> implements IGoodsInfoView, ImageWatcher.OnPictureLongPressListener, PicAdapter.Callback {

    /**
     * Supplies the presenter that the base class keeps as mPresenter; initView and the cart and
     * buy handlers call it.
     */
    @Override
    protected GoodsInfoPresenter createPresenter() {
        return new GoodsInfoPresenter();
    }

    /**
     * Supplies no jump strategy to the base web activity.
     */
    @Override
    protected JumpStrategy getJumpStrategy() {
        return null;
    }

    /**
     * Supplies no intercept strategy to the base web activity.
     */
    @Override
    protected InterceptStrategy getInterceptStrategy() {
        return null;
    }

    /**
     * The layout must contain every view bound below and the custom bar views looked up by id in
     * initTitleBar and onGetGoodsInfo.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_info;
    }

    /**
     * Image carousel, filled by setBanner with a ViewPageAdapter.
     */
    @BindView(R.id.iv_private)
    InfiniteViewPager ivp;
    /**
     * Native detail layout; onGetGoodsInfo makes either this or llWeb visible, never both.
     */
    @BindView(R.id.ll_primary)
    View llPrimary;
    @BindView(R.id.ll_web)
    View llWeb;
    @BindView(R.id.tv_commentNum)
    TextView tvCommentNum;
    @BindView(R.id.mTagRecyclerView)
    NoTouchRecyclerView mTagRecyclerView;
    @BindView(R.id.ll_vip)
    View llVip;
    @BindView(R.id.ll_repurchase)
    View llRepurchase;
    @BindView(R.id.mFeepostRecyclerView)
    RecyclerView mFeepostRecyclerView;
    @BindView(R.id.mDiscountRecyclerView)
    RecyclerView mDiscountRecyclerView;
    @BindView(R.id.ll_goods_comment)
    View llGoodsComment;
    @BindView(R.id.mCommentRecyclerView)
    RecyclerView mCommentRecyclerView;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    /**
     * Renders the product's component_data HTML inside the native layout.
     */
    @BindView(R.id.secondWebview)
    BaseWebView secondWebview;

    @BindView(R.id.tv_vip_discount)
    TextView tv_vip_discount;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_repurchase_discount)
    TextView tv_repurchase_discount;//复购价
    /**
     * Container shown by onGetFail to host the error hint view.
     */
    @BindView(R.id.viewErrParent)
    FrameLayout viewErrParent;

    @BindView(R.id.tv_prevPrice)
    TextView txtPrevPrice;//原价
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_delivery_price)
    TextView txtDeliveryPrice;//运费
    @BindView(R.id.tv_stock)
    TextView txtStock;//库存
    @BindView(R.id.tv_salesVolume)
    TextView txtSalesVolume;//销量
    /**
     * Row that opens the parameters dialog; hidden when the product has no props.
     */
    @BindView(R.id.ll_goodsparams)
    View txtGoodsParams;
  @BindView(R.id.ll_cx)
    View llcx;
 @BindView(R.id.ll_mby)
    View llmby;
   @BindView(R.id.ll_service)
    View llService;
    /**
     * The four adapters are created in initView and receive their data only in onGetGoodsInfo.
     */
    TagAdapter mTagAdapter;
    DiscountInfoAdapter mDiscountAdapter;
    FeePostAdapter mFeePostAdapter;
    CommentAdapter mCommentAdapter;
    /**
     * Set only by onGetGoodsInfo; stays null until the first successful load.
     */
    GoodsInfo mInfo;
    @Override
    protected void initView() {
        super.initView();
        // Keeps the fixed title text set below; the web branch of onGetGoodsInfo turns it back on.
        titleAutoChanged = false;
        getBaseActionBar().getTvTitle().setText("商品详情");
        getBaseActionBar().getIvRightIcon().setVisibility(View.INVISIBLE);
        initTitleBar();
        mTagAdapter = new TagAdapter();
        // Vertical scrolling is disabled so these lists do not scroll on their own inside the
        // NestedScrollView; the outer scroll view moves them. The same override is used for each
        // list below.
        mTagRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mTagRecyclerView.setAdapter(mTagAdapter);
        mDiscountAdapter = new DiscountInfoAdapter();
        mDiscountRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mDiscountRecyclerView.setAdapter(mDiscountAdapter);
        mFeePostAdapter = new FeePostAdapter();
        mFeepostRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mFeepostRecyclerView.setAdapter(mFeePostAdapter);

        mCommentAdapter = new CommentAdapter();
        // Taps on comment images are routed back to this activity as the PicAdapter callback.
        mCommentAdapter.setImageClickListener(this);
        mCommentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mCommentRecyclerView.addItemDecoration(new RecyclerViewDivider(this));
        mCommentRecyclerView.setAdapter(mCommentAdapter);

        // Passed on unchanged, so a missing extra reaches the presenter as null.
        String goodsId = getIntent().getStringExtra("goodsId");
        mPresenter.getGoodsInfo(goodsId);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // Fades the floating bar in as the page scrolls. d is scrollY divided by 300dp in pixels.
        // If 300dp is 900px, scrollY 200 gives d≈0.22 (clear bar, round icons), scrollY 450 gives
        // d=0.5 (white bar at half alpha), and scrollY 1200 gives d≈1.33, which is clamped to full
        // alpha.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int height = AppTools.dp2Px(GoodsInfoActivity.this, 300);
                float d = (float) scrollY / height;
                // Within the first 30% the bar stays fully opaque but has a clear background, so
                // only the round icons show over the banner.
                if (d <= 0.3) {
                    findViewById(R.id.ll_mycustombar).setAlpha(1.0f);
                    findViewById(R.id.ll_mycustombar).setBackgroundColor(Color.TRANSPARENT);
                    ((ImageView) findViewById(R.id.c_left_icon)).setImageResource(R.mipmap.ic_back_round);
                    ((ImageView) findViewById(R.id.c_right_icon)).setImageResource(R.mipmap.ic_share_round);
                    findViewById(R.id.c_title).setVisibility(View.INVISIBLE);
                } else {
                    // Alpha is capped at 1 because d keeps growing past the 300dp mark.
                    findViewById(R.id.ll_mycustombar).setAlpha(d > 1 ? 1 : d);
                    findViewById(R.id.ll_mycustombar).setBackgroundColor(Color.WHITE);
                    findViewById(R.id.c_title).setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(R.id.c_left_icon)).setImageResource(R.mipmap.nav_back);
                    ((ImageView) findViewById(R.id.c_right_icon)).setImageResource(R.mipmap.fenxiang);
                }

            }
        });
    }

    /**
     * A null list leaves the pager without a new adapter.
     */
    private void setBanner(List<GoodsInfo.ImgsBean> imgsBeans) {
        if (imgsBeans != null) {

            ViewPageAdapter viewPageAdapter = new ViewPageAdapter(imgsBeans);
            ivp.setAdapter(viewPageAdapter);
        }
    }

    @OnClick(R.id.c_left_icon)
    void cBack() {
        finish();
    }

    /**
     * customShareBoard is only created in onGetGoodsInfo; a tap before the data arrives does
     * nothing.
     */
    @OnClick(R.id.c_right_icon)
    void cShare() {
        if (customShareBoard != null) {
            customShareBoard.showAtLocation(getWindow().getDecorView(),
                    Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * isFastDoubleClick filters repeated taps so the dialog is not shown twice; the same guard is
     * used in the handlers below.
     */
    @OnClick(R.id.ll_service)
    void toServiceList() {
        if (!AppTools.isFastDoubleClick()) {
            GoodsServiceFragment goodsServiceFragment = GoodsServiceFragment.newInstance(mInfo.getGoods_label());
            goodsServiceFragment.show(getSupportFragmentManager(), "");
        }

    }

    @OnClick(R.id.ll_goodsparams)
    void toGoodsPrams() {
        if (!AppTools.isFastDoubleClick()) {
            GoodsParamsFragment goodsParamsFragment = GoodsParamsFragment.newInstance(mInfo.getGoods_props());
            goodsParamsFragment.show(getSupportFragmentManager(), "");
        }

    }

    @OnClick(R.id.ll_goods_comment)
    void toGoodsComment() {
        if (!AppTools.isFastDoubleClick()) {
            Intent intent = new Intent(this, GoodsCommentActivity.class);
            intent.putExtra("GoodsInfo", mInfo);
            startActivity(intent);
        }

    }

    @OnClick(R.id.tv_home)
    void tohome() {
        if (!AppTools.isFastDoubleClick()) {
            EventBus.getDefault().post(new JumpEvent(22));
        }

    }

    /**
     * Which action started a SKU request: 0 for add-to-cart, 1 for buy, -1 before either.
     * showGoodsSKU passes it to SpecFragment as its "type" argument.
     */
    private int type = -1;

    @OnClick(R.id.btn_addCart)
    void addCart() {

        // When is_sku is "1", the product needs a spec choice, so SKU data is requested first.
        // Otherwise the item is added directly, with no spec values.
        if ("1".equals(mInfo.getIs_sku())) {
            type = 0;
            mPresenter.reqGoodsSKU(mInfo.getId());
        } else {
            mPresenter.reqAddGoods(mInfo.getId(), "1", "0", null, null);
        }

    }

    @OnClick(R.id.btn_buy)
    void buy() {

        // Same split as addCart: a SKU product goes through the spec picker with type 1, and any
        // other product is bought directly.
        if ("1".equals(mInfo.getIs_sku())) {
            type = 1;
            mPresenter.reqGoodsSKU(mInfo.getId());
        } else {
            mPresenter.buyNow(mInfo.getId(), "1", null, null);
        }
    }

    /**
     * Builds the share board and then chooses the layout. An app_show of "1" fills the native
     * views; any other value, null included, shows the web layout.
     */
    @Override
    public void onGetGoodsInfo(GoodsInfo info) {
        this.mInfo = info;
        getBaseActionBar().getIvRightIcon().setVisibility(View.VISIBLE);
        // Stores the page url from the base class on the info object before it is handed to the
        // share board.
        info.setH5Url(url);
        customShareBoard = new CustomShareBoard(this, false, true);
        customShareBoard.setInfo(mInfo);
        String image = mInfo.getImg();
        String shareUrl = mInfo.getUrl();
        String title = mInfo.getTitle();
        String desc = mInfo.getIntro();
        // An empty intro would leave the share text blank, so a placeholder description is used.
        if (TextUtils.isEmpty(desc)) {
            desc = "暂无说明";
        }
        customShareBoard.setSharecontent(shareUrl, image, title, desc);
        if ("1".equals(mInfo.getApp_show())) {
            titleAutoChanged = false;
            CommonStatusBar.setStatusBarByTransparent(this, true);
            getBaseActionBar().getTvTitle().setText(info.getTitle());
            ((TextView) findViewById(R.id.c_title)).setText(info.getTitle());
            // The bar title starts hidden; the scroll listener shows it once d passes 0.3.
            findViewById(R.id.c_title).setVisibility(View.INVISIBLE);
            setBanner(info.getImgs());
            tvGoodsName.setText(info.getTitle());
            tvPrice.setText(info.getPrice());
            // The original price shows only when it parses to a positive number. For example,
            // "59.00" shows a struck-through "原价59.00". "0" fails the > 0 check, and a value like
            // "abc" throws NumberFormatException, which is caught; both hide the view.
            if (TextUtils.isEmpty(info.getOriginal_price())) {
                txtPrevPrice.setVisibility(View.INVISIBLE);
            } else {
                try {
                    if (Double.valueOf(info.getOriginal_price()) > 0) {
                        txtPrevPrice.setVisibility(View.VISIBLE);
                        txtPrevPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        txtPrevPrice.setText("原价" + info.getOriginal_price());
                    } else {
                        txtPrevPrice.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    txtPrevPrice.setVisibility(View.INVISIBLE);
                }
            }
            txtDeliveryPrice.setText("运费￥" + info.getPostage());
            txtStock.setText("库存" + info.getStock());
            txtSalesVolume.setText("销量"
                    + info.getTotal_csale());
            // Each optional section below is hidden when its list is null or empty; otherwise it
            // is shown and its adapter gets the data.
            if (mInfo.getGoods_props()==null||mInfo.getGoods_props().size()==0){
                txtGoodsParams.setVisibility(View.GONE);
            }else{
                txtGoodsParams.setVisibility(View.VISIBLE);
            }
            if(info.getGoods_label() ==null|| info.getGoods_label().size()==0 ){
                llService.setVisibility(View.GONE);
            }else {
                llService.setVisibility(View.VISIBLE);
                mTagAdapter.setData(info.getGoods_label());
            }
            if(info.getDiscount_info() ==null|| info.getDiscount_info().size()==0 ){
                llcx.setVisibility(View.GONE);
            }else {
                llcx.setVisibility(View.VISIBLE);
                mDiscountAdapter.setData(info.getDiscount_info());
            }
            if(info.getFee_postage() ==null|| info.getFee_postage().size()==0 ){
                llmby.setVisibility(View.GONE);
            }else {
                llmby.setVisibility(View.VISIBLE);
                mFeePostAdapter.setData(info.getFee_postage());
            }
            // Every link of the chain is checked, because the comment block and its list can each
            // be missing.
            if (mInfo.getComment() == null || mInfo.getComment().getComment_list() == null || mInfo.getComment().getComment_list().size() == 0) {
                llGoodsComment.setVisibility(View.GONE);
            } else {
                llGoodsComment.setVisibility(View.VISIBLE);
                tvCommentNum.setText("商品评价(" + info.getComment().getComment_count() + ")");
                mCommentAdapter.setData2(info.getComment().getComment_list());
            }
            // Only the exact string "0" hides the VIP row; any other value, including null, shows
            // it.
            if ("0".equals(info.getVip())) {
                llVip.setVisibility(View.GONE);
            } else {
                tv_vip_discount.setText("享受会员" + info.getVip_discount() + "折");
                llVip.setVisibility(View.VISIBLE);
            }
            // An active repurchase also replaces the main price set above with the repurchase
            // price.
            if ("0".equals(info.getRepurchase())) {
                llRepurchase.setVisibility(View.GONE);
            } else {
                tv_repurchase_discount.setText("复购价" + info.getRepurchase_price() + "元");
                tvPrice.setText(info.getRepurchase_price());
                llRepurchase.setVisibility(View.VISIBLE);
            }
            String html = mInfo.getComponent_data();
            if (!TextUtils.isEmpty(html)) {
                findViewById(R.id.ll_detail_h5).setVisibility(View.VISIBLE);
                secondWebview.setVerticalScrollBarEnabled(false);
                WebSettings mWebSettings = secondWebview.getSettings();
                mWebSettings.setUseWideViewPort(true);

                mWebSettings.setLoadWithOverviewMode(true);
                mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 自适应屏幕

                // Prepends a viewport meta tag so the HTML fragment is laid out at device width
                // without zoom; with a null base URL, relative links in the fragment have nothing
                // to resolve against.
                html = "<meta id=\"viewport\" name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0\">" + html;
                secondWebview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            } else {
                findViewById(R.id.ll_detail_h5).setVisibility(View.GONE);
            }
            llWeb.setVisibility(View.GONE);
            llPrimary.setVisibility(View.VISIBLE);
            // Posting to the handler runs this after the current message finishes, so the bottom
            // bar appears only after the layout switch above has been queued.
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
                }
            });
        } else {
            // 网页布局用页面的标题栏（返回、网页标题），不用浮在原生布局上的圆形按钮
            getBaseActionBar().customNavigationBarWithBackBtn(info.getTitle());
            // Hides the floating round-button bar so it does not overlap the standard title bar.
            findViewById(R.id.ll_mycustombar).setVisibility(View.GONE);
            llWeb.setVisibility(View.VISIBLE);
            llPrimary.setVisibility(View.GONE);
            // Lets the base web activity update the title from the web page again.
            titleAutoChanged = true;
        }

    }

    @Override
    public void onReqStop() {

    }

    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {

    }

    @Override
    public void onThumbPictureClick(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Opens the spec picker with the raw SKU string and the type recorded by addCart or buy.
     */
    @Override
    public void showGoodsSKU(String js_product) {
        SpecFragment mSpecFragment = new SpecFragment();
        Bundle bundle = new Bundle();
        bundle.putString("js_product", js_product);
        bundle.putInt("type", type);
        mSpecFragment.setArguments(bundle);
        mSpecFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Hands navigation to an EventBus subscriber, with a bundle carrying the new order id and the
     * order confirmation title.
     */
    @Override
    public void onSettlementSuccess(String order_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_WEB_UEL", 4098);
        bundle.putString("order_id", order_id);
        bundle.putString("param_title", "确认订单");
        EventBus.getDefault().post(new JumpEvent(20, bundle));
    }

    /**
     * Shows the error container and lets the shared error hint view render the failure code into
     * it.
     */
    @Override
    public void onGetFail(int code, String err) {
        viewErrParent.setVisibility(View.VISIBLE);
        getErrorHintView().showErrorHintView(viewErrParent, code);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 商品图片轮播
     */
    private class ViewPageAdapter extends InfinitePagerAdapter {
        /**
         * Image beans for the banner, plus their resolved URLs in the same order for the
         * full-screen viewer.
         */
        List<GoodsInfo.ImgsBean> listAdvertDate;
        String[] urls;

        /**
         * The URLs are resolved once here so every page's click handler can pass the whole array
         * and its own position to PicViewerActivity.
         */
        public ViewPageAdapter(List<GoodsInfo.ImgsBean> listAdvertDate) {
            this.listAdvertDate = listAdvertDate;
            if (this.listAdvertDate != null) {
                urls= new String[listAdvertDate.size()];
                int pos=0;
                for (GoodsInfo.ImgsBean imgsBean : this.listAdvertDate){
                    urls[pos++]= BaseURLConstant.parseImageUrl(imgsBean.getImg());
                }

            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup container) {
            SimpleDraweeView imageView = null;
            // For an empty list no view is inflated and null is returned.
            if (listAdvertDate.size() != 0) {
                imageView = (SimpleDraweeView) LayoutInflater.from(container.getContext()).inflate(R.layout.banner, null);
                final GoodsInfo.ImgsBean ad = listAdvertDate.get(position);
                imageView.setImageURI(BaseURLConstant.parseImageUrl(ad.getImg()));
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (AppTools.isFastDoubleClick()){
                            return;
                        }
                        // Opens the viewer at the tapped index, so position must line up with the
                        // urls array built in the constructor.
                        if (urls!=null&&urls.length>0){
                            Intent intent = new Intent(GoodsInfoActivity.this, PicViewerActivity.class);
                            intent.putExtra("IMAGE_ARRAY", urls);
                            intent.putExtra("POSITION", position);
                            startActivity(intent);
                        }
                    }
                });
            }
            return imageView;
        }

        @Override
        public int getItemCount() {
            return listAdvertDate.size();
        }
    }

    /**
     * finish is called after the default back handling as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
