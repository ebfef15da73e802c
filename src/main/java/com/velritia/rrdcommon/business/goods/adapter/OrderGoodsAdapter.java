/*
 * Renders one row per ordered item from item_order_goods: a remote image, a title, spec text and a
 * two-line price and quantity cell. refreshData swaps in the whole list and redraws; the holder
 * looks up its four views once, so binding only sets values.
 */
package com.velritia.rrdcommon.business.goods.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.business.goods.model.OrderGoods;
import com.velritia.rrdcommon.constant.BaseURLConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单中的商品：图片、标题、规格、单价和数量
 */
public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.OrderGoodsViewHolder> {

    private List<OrderGoods> mDatas = new ArrayList<>();

    public void refreshData(List<OrderGoods> goods) {
        // Null is turned into an empty list, so getItemCount and binding stay valid with nothing
        // to show.
        mDatas = goods == null ? new ArrayList<OrderGoods>() : goods;
        notifyDataSetChanged();
    }

    @Override
    public OrderGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderGoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderGoodsViewHolder holder, int position) {
        OrderGoods goods = mDatas.get(position);
        // The raw img value goes through parseImageUrl before reaching the drawee view, which
        // loads it.
        holder.imgGoods.setImageURI(BaseURLConstant.parseImageUrl(goods.getImg()));
        holder.txtTitle.setText(goods.getTitle());
        holder.txtProps.setText(goods.getProps_str());
        // Price and quantity are appended as received, e.g. price "9.90" and quantity "2" give
        // "￥9.90" over "×2"; no number formatting happens here.
        holder.txtPrice.setText("￥" + goods.getPrice() + "\n×" + goods.getQuantity());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class OrderGoodsViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imgGoods;
        TextView txtTitle;
        TextView txtProps;
        TextView txtPrice;

        OrderGoodsViewHolder(View itemView) {
            super(itemView);
            imgGoods = (SimpleDraweeView) itemView.findViewById(R.id.img_goods);
            txtTitle = (TextView) itemView.findViewById(R.id.txt_goods_title);
            txtProps = (TextView) itemView.findViewById(R.id.txt_goods_props);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_goods_price);
        }
    }
}
