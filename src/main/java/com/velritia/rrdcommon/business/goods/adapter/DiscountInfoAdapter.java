/*
 * Shows each promotion entry's title as one plain text row, reusing TagAdapter's holder and
 * item_goods_text layout.
 */
package com.velritia.rrdcommon.business.goods.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.business.account.model.GoodsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销说明，一行一条
 */
public class DiscountInfoAdapter extends RecyclerView.Adapter<TagAdapter.TextViewHolder> {

    /**
     * Replaced wholesale by setData without a copy; starts empty, so the count is zero before data
     * arrives.
     */
    private List<GoodsInfo.TextBean> mDatas = new ArrayList<>();

    public void setData(List<GoodsInfo.TextBean> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public TagAdapter.TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagAdapter.TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_text, parent, false));
    }

    @Override
    public void onBindViewHolder(TagAdapter.TextViewHolder holder, int position) {
        // Only getTitle() is shown, with no prefix, unlike TagAdapter's check mark.
        holder.txtItem.setText(mDatas.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
