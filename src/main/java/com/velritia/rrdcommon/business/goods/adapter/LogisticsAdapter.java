/*
 * Lists tracking steps as text rows in the given list order, using TagAdapter's holder and layout,
 * with each step's description above its time.
 */
package com.velritia.rrdcommon.business.goods.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.business.goods.model.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流跟踪记录，最新的在前
 */
public class LogisticsAdapter extends RecyclerView.Adapter<TagAdapter.TextViewHolder> {

    private List<LogisticsBean.StepBean> mDatas = new ArrayList<>();

    public void setData(List<LogisticsBean.StepBean> data) {
        // A null list becomes an empty one, so getItemCount never dereferences null.
        mDatas = data == null ? new ArrayList<LogisticsBean.StepBean>() : data;
        notifyDataSetChanged();
    }

    @Override
    public TagAdapter.TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagAdapter.TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_text, parent, false));
    }

    @Override
    public void onBindViewHolder(TagAdapter.TextViewHolder holder, int position) {
        LogisticsBean.StepBean step = mDatas.get(position);
        // Two lines per row: step text, a newline, then the time, e.g. context "Shipped" and time
        // T give "Shipped\nT".
        holder.txtItem.setText(step.getContext() + "\n" + step.getTime());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
