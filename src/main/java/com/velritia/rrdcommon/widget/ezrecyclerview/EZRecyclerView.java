/*
 * A plain RecyclerView together with a nested adapter base class that keeps its items in a list
 * the adapter owns.
 */
package com.velritia.rrdcommon.widget.ezrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表，配合持有数据的 EZAdapter 使用
 */
public class EZRecyclerView extends RecyclerView {

    public EZRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 持有列表数据的 Adapter：setData 替换，addData 追加
     */
    public abstract static class EZAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * A list owned by the adapter. addAll copies the entries in, so later changes to the list
         * passed by the caller are not seen.
         */
        protected List<T> mDatas = new ArrayList<>();

        public void setData(List<T> data) {
            // Clears first and then reuses addData, so passing null to setData empties the list.
            mDatas.clear();
            addData(data);
        }

        public void addData(List<T> data) {
            if (data != null) {
                mDatas.addAll(data);
            }
            // Refreshes the whole list, even when nothing was added.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
    }
}
