/*
 * Lists service labels as text rows prefixed with a check mark; its public TextViewHolder is the
 * shared holder for the other single-text adapters here.
 */
package com.velritia.rrdcommon.business.goods.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.business.account.model.GoodsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品服务标签
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TextViewHolder> {

    /**
     * Starts empty; setData keeps the given list itself and redraws all rows.
     */
    private List<GoodsInfo.LabelBean> mDatas = new ArrayList<>();

    public void setData(List<GoodsInfo.LabelBean> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_text, parent, false));
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        // For example, a label named "Free returns" shows as "✓ Free returns".
        holder.txtItem.setText("✓ " + mDatas.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Expects the inflated layout to contain a TextView with id txt_item.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView txtItem;

        public TextViewHolder(View itemView) {
            super(itemView);
            txtItem = (TextView) itemView.findViewById(R.id.txt_item);
        }
    }
}
