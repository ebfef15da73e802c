/*
 * Shows a paged goods list in one of three modes chosen from intent extras: all goods
 * ("show_all"), latest goods ("is_latest" equal to "1"), or keyword search with a history fragment
 * over the results. As the view for SearchGoodsPresenter, the activity supplies the refresh layout
 * and adapter, and it requests data in refreshList and loadList. Those calls send the search text,
 * the sort key taken from the selected filter tab's tag, the asc/desc flag, and offset/limit
 * paging. A search starts from the Enter key, from a filter tab, or from a SearchGoodsEvent; the
 * Enter key also saves the term to the cached history. The refreshComplete flag blocks filter taps
 * from the start of a request until 1.4 seconds after onRefreshComplete.
 */
package com.velritia.rrdcustomize.goods.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.event.SearchGoodsEvent;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcommon.utils.CacheUtil;
import com.velritia.rrdcommon.widget.ezrecyclerview.EZRecyclerView;
import com.velritia.rrdcommon.widget.refresh.SmartRefreshLayoutWrapper;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.goods.presenter.SearchGoodsPresenter;
import com.velritia.rrdcustomize.goods.view.Iview.ISearchGoodsView;
import com.velritia.rrdcustomize.goods.view.adapter.SearchGoodsAdapter;
import com.velritia.rrdcustomize.goods.view.fragment.SearchHistoryFragment;
import com.velritia.rrdcommon.business.goods.view.fragment.SpecFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索商品
 */
public class SearchGoodsActivity extends BaseActivity<ISearchGoodsView, SearchGoodsPresenter>
        implements ISearchGoodsView {

    @BindView(R.id.tv_search_content)
    EditText tvSearchContent;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.tv_filter_default)
    TextView tvFilterDefault;
    @BindView(R.id.tv_filter_sales)
    TextView tvFilterSales;
    @BindView(R.id.tv_filter_new)
    TextView tvFilterNew;
    @BindView(R.id.tv_filter_price)
    TextView tvFilterPrice;
    @BindView(R.id.iv_list_type)
    ImageView ivListType;
    @BindView(R.id.fl_refresh)
    SmartRefreshLayoutWrapper flRefresh;
    @BindView(R.id.rv_goods_list)
    EZRecyclerView rvGoodsList;
    @BindView(R.id.fl_history)
    FrameLayout flHistory;
    @BindView(R.id.rl_search)
    View rlSearch;
    @BindView(R.id.fl_error_hint)
    View flErrorHint;
    @BindView(R.id.action_bar)
    View vActionBar;

    private SearchHistoryFragment searchHistoryFragment; // 搜索历史
    /**
     * One direction is shared by the sales, price and new tabs; switching to another tab keeps it,
     * and only a repeat tap flips it.
     */
    private boolean ascOrder; // 升序
    /**
     * listType 1 is the two-column grid and 2 is the single-column list; offset and limit page the
     * request.
     */
    private int listType, offset, limit;
    private String title, sortType, sortDirection, isLatest;
    /**
     * False from the start of each request until 1.4 s after onRefreshComplete; filter taps are
     * ignored meanwhile.
     */
    private boolean refreshComplete;
    private SearchGoodsAdapter searchGoodsAdapter;

    /**
     * The first fully visible item, used to keep the user's place when the layout is switched.
     */
    private int position = 0;//移动的位置

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected SearchGoodsPresenter createPresenter() {
        return new SearchGoodsPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        boolean showAll = getIntent().getBooleanExtra("show_all", false);
        isLatest = getIntent().getStringExtra("is_latest");
        // A missing extra is treated as "0", so the presenter always receives a non-null flag.
        if (isLatest == null) isLatest = "0";

        searchHistoryFragment = new SearchHistoryFragment();
        // show_all takes precedence over is_latest; the browse modes show the action bar and hide
        // the search bar, and search mode does the reverse.
        if (showAll) { // 全部商品
            getBaseActionBar().customNavigationBarWithBackBtn("全部商品");
            vActionBar.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.GONE);
        } else if ("1".equals(isLatest)) {
            getBaseActionBar().customNavigationBarWithBackBtn("最新商品");
            vActionBar.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.GONE);
        } else { // 搜索
            vActionBar.setVisibility(View.GONE);
            rlSearch.setVisibility(View.VISIBLE);
        }

        // init view
        listType = 1;
        searchGoodsAdapter = new SearchGoodsAdapter(mPresenter);
        searchGoodsAdapter.setListType(listType);
        refreshComplete = true;
        tvSearchContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key release of Enter is handled, so one press starts one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    String content = tvSearchContent.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        // History is kept in the cache as a JSON array string; when parsing yields
                        // null, a new array is used.
                        JSONArray jsonArray = JSON.parseArray(CacheUtil.getCache("search_history", ""));
                        if (jsonArray == null) jsonArray = new JSONArray();
                        // A term already in the list is not added again; new terms go at the end.
                        if (!jsonArray.contains(content)) jsonArray.add(content);
                        CacheUtil.putCache("search_history", jsonArray.toJSONString());
                        // Hides the history overlay so the results beneath it can be seen.
                        if (searchHistoryFragment.isVisible()) {
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .hide(searchHistoryFragment)
                                    .commitAllowingStateLoss();
                        }
                        flRefresh.autoRefresh();
                    }
                    // Enter is consumed even when the text is empty, in which case nothing
                    // happens.
                    return true;
                }
                return false;
            }
        });
        // Starts in the grid layout to match the initial listType of 1.
        rvGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
        rvGoodsList.setAdapter(searchGoodsAdapter);
        flRefresh.setupRefreshAndLoadListener(this);
        flRefresh.setNoMoreText("没有更多商品了");

        // data
        if (showAll || "1".equals(isLatest)) { // 显示全部商品
            // The browse modes load at once; search mode shows the history and waits for a query.
            flRefresh.autoRefresh();
        } else { // search
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_history, searchHistoryFragment)
                    .commitAllowingStateLoss();
        }

        rvGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = rvGoodsList.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so this check passes in both
                // layouts and the position is tracked in either.
                if (layoutManager instanceof LinearLayoutManager) {
                    position = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                }
            }
        });
    }

    @OnClick({R.id.tv_search_cancel, R.id.tv_filter_default, R.id.tv_filter_sales
            , R.id.tv_filter_new, R.id.tv_filter_price, R.id.iv_list_type})
    public void onViewClicked(View view) {
        // Taps that come too quickly after one another are dropped before any branch runs.
        if (AppTools.isFastDoubleClick()) return;

        switch (view.getId()) {
            case R.id.tv_search_cancel:
                finish();
                break;
            case R.id.iv_list_type:
                listType = listType == 1 ? 2 : 1;
                ivListType.setImageResource(listType == 1 ? R.mipmap.ic_list_type_list : R.mipmap.ic_list_type_grid);
                if (listType == 1) {
                    searchGoodsAdapter.setListType(listType);
                    rvGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
                } else {
                    searchGoodsAdapter.setListType(listType);
                    rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
                }
                // A new layout manager starts at the top, so the list is moved back to the
                // remembered item.
                rvGoodsList.scrollToPosition(position);
                break;
            case R.id.tv_filter_default:
            case R.id.tv_filter_sales:
            case R.id.tv_filter_new:
            case R.id.tv_filter_price:
                // A filter tap is ignored while the list is refreshing or loading, or before
                // refreshComplete is set again.
                if (refreshComplete && !flRefresh.isRefreshing() && !flRefresh.isLoading()) {
                    setFilterIcon((TextView) view);
                }
                break;
        }
    }

    private void setFilterIcon(TextView textView) {
        resetFilterIcon(textView);

        textView.setTextColor(AppTools.getColor(R.color.red));
        // The default tab has no direction; its tag only marks it as the selected tab.
        if (textView == tvFilterDefault) {
            textView.setTag("sel");
        } else {
            // A tag here means the tab was already selected, so the tap flips the direction; a
            // first tap keeps the current direction. For example, tapping price shows desc, and
            // tapping it again shows asc.
            if (textView.getTag() != null) {
                ascOrder = !ascOrder;
            } else {
                textView.setTag("sel");
            }

            if (ascOrder) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_sort_asc, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_sort_desc, 0);
            }
        }
        // Every accepted tap reloads the list from the first page with the new sort.
        flRefresh.autoRefresh();
    }

    /**
     * Clears the tag, icon and colour of the other three tabs and leaves the tapped one untouched,
     * so setFilterIcon can tell a repeat tap from a first tap.
     */
    private void resetFilterIcon(TextView textView) {
        if (textView != tvFilterDefault) {
            tvFilterDefault.setTag(null);
            tvFilterDefault.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvFilterDefault.setTextColor(AppTools.getColor(R.color.light_black));
        }

        if (textView != tvFilterSales) {
            tvFilterSales.setTag(null);
            tvFilterSales.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_sort_default, 0);
            tvFilterSales.setTextColor(AppTools.getColor(R.color.light_black));
        }

        if (textView != tvFilterPrice) {
            tvFilterPrice.setTag(null);
            tvFilterPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_sort_default, 0);
            tvFilterPrice.setTextColor(AppTools.getColor(R.color.light_black));
        }

        if (textView != tvFilterNew) {
            tvFilterNew.setTag(null);
            tvFilterNew.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_sort_default, 0);
            tvFilterNew.setTextColor(AppTools.getColor(R.color.light_black));
        }
    }

    @Override
    public void refreshList() {
        // The null check skips the request when the list view is not bound.
        if (flRefresh != null) {
            refreshComplete = false;
            flRefresh.resetNoMoreData();
            // The query is stored in fields so that loadList pages with the same title and sort,
            // even if the text is edited later.
            title = tvSearchContent.getText().toString();
            sortType = getSortType();
            sortDirection = ascOrder ? "asc" : "desc";
            // A refresh restarts at offset 0 with pages of 20, so later loads request offsets 20,
            // 40 and so on.
            offset = 0;
            limit = 20;
            mPresenter.reqGoodsList(true, isLatest, title, sortType, sortDirection, offset, limit);
        }
    }

    @Override
    public void loadList() {
        refreshComplete = false;
        // The offset moves forward before the request; after a refresh at 0, the first load asks
        // for 20 and the second for 40.
        offset += limit;
        mPresenter.reqGoodsList(false, isLatest, title, sortType, sortDirection, offset, limit);
    }

    @Override
    public View getErrorHintParent() {
        return flErrorHint;
    }

    private String getSortType() {
        // The tags are checked in the order default, sales, price, new; with no tag set, the sort
        // falls back to goods_sort. resetFilterIcon leaves at most one tag set.
        return tvFilterDefault.getTag() != null ? "goods_sort"
                : tvFilterSales.getTag() != null ? "csale"
                : tvFilterPrice.getTag() != null ? "price"
                : tvFilterNew.getTag() != null ? "shelve_at" : "goods_sort";
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return flRefresh;
    }

    @Override
    public EZRecyclerView.EZAdapter getEzAdapter() {
        return searchGoodsAdapter;
    }

    @Override
    public void onRefreshComplete() {
        // Re-enables filter taps 1400 ms after the refresh completes.
        flRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshComplete = true;
            }
        }, 1400L);
    }

    @Override
    public void showGoodsSKU(String jsProduct) {
        SpecFragment specFragment = new SpecFragment();
        Bundle bundle = new Bundle();
        bundle.putString("js_product", jsProduct);
        specFragment.setArguments(bundle);
        // The product JSON string is passed under "js_product" and the spec fragment is shown with
        // no tag.
        specFragment.show(getSupportFragmentManager(), null);
    }

    @Subscribe
    public void onEvent(SearchGoodsEvent event) {
        // Only event type 0 is handled; it hides the history, fills the box and refreshes, and
        // refreshList then reads the new text.
        if (event.getEventType() == 0) {
            if (searchHistoryFragment.isVisible()) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(searchHistoryFragment)
                        .commitAllowingStateLoss();
            }
            tvSearchContent.setText(event.getContent());
            // Puts the cursor after the inserted text.
            tvSearchContent.setSelection(tvSearchContent.getText().length());
            flRefresh.autoRefresh();
        }
    }
}
