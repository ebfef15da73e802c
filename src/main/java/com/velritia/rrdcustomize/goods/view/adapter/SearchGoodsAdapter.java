/*
 * Shows GoodsInfo items in either a grid or a list layout, chosen for the whole adapter rather
 * than per item. Tapping a row opens GoodsInfoActivity with the goods id, url and title. Tapping
 * the cart icon asks the shared SearchGoodsPresenter for the SKU, whose result reaches the view
 * through showGoodsSKU.
 */
package com.velritia.rrdcustomize.goods.view.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velritia.rrdcommon.business.account.model.GoodsInfo;
import com.velritia.rrdcommon.business.goods.view.activity.GoodsInfoActivity;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcommon.widget.ezrecyclerview.EZRecyclerView;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.goods.presenter.SearchGoodsPresenter;
import com.velritia.rrdcustomize.main.constant.URLConstant;

/**
 * 商品列表：宫格（1）或列表（2）；点击打开商品详情，购物车图标先选规格
 */
public class SearchGoodsAdapter extends EZRecyclerView.EZAdapter<GoodsInfo> {

    private final SearchGoodsPresenter mPresenter;
    /**
     * 1 selects the grid layout and any other value the list layout; the same type applies to
     * every position.
     */
    private int mListType = 1;

    public SearchGoodsAdapter(SearchGoodsPresenter presenter) {
        mPresenter = presenter;
    }

    public void setListType(int listType) {
        mListType = listType;
        // Rebinds every row, so each one gets a holder of the new view type.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the mode as the view type makes RecyclerView keep grid holders and list
        // holders apart.
        return mListType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For example, setListType(2) gives viewType 2 and the list layout.
        int layout = viewType == 1 ? R.layout.item_goods_grid : R.layout.item_goods_list;
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // mDatas comes from the base adapter that setData and addData fill.
        final GoodsInfo goods = mDatas.get(position);
        final GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        viewHolder.imgGoods.setImageURI(URLConstant.parseImageUrl(goods.getImg()));
        viewHolder.txtTitle.setText(goods.getTitle());
        // The price is shown after a yuan sign exactly as the server gives it, with no formatting.
        viewHolder.txtPrice.setText("￥" + goods.getPrice());
        // Listeners are set again on each bind, so they capture the goods at this position even
        // when holders are reused.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppTools.isFastDoubleClick()) {
                    Intent intent = new Intent(v.getContext(), GoodsInfoActivity.class);
                    intent.putExtra("goodsId", goods.getId());
                    intent.putExtra("param_url", goods.getUrl());
                    intent.putExtra("param_title", goods.getTitle());
                    v.getContext().startActivity(intent);
                }
            }
        });
        viewHolder.imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppTools.isFastDoubleClick()) {
                    // The SKU request goes through the presenter, which passes the result to the
                    // view rather than to this adapter.
                    mPresenter.reqGoodsSKU(goods.getId());
                }
            }
        });
    }

    /**
     * Both item layouts are bound by this one holder, so each layout needs these four ids.
     */
    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imgGoods;
        TextView txtTitle;
        TextView txtPrice;
        View imgCart;

        GoodsViewHolder(View itemView) {
            super(itemView);
            imgGoods = (SimpleDraweeView) itemView.findViewById(R.id.img_goods);
            txtTitle = (TextView) itemView.findViewById(R.id.txt_goods_title);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_goods_price);
            imgCart = itemView.findViewById(R.id.img_cart);
        }
    }
}
