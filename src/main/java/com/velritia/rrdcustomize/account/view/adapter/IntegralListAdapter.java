/*
 * Displays points records, one item_integral row each, with memo, time and credit. The credit is
 * colored red when its parsed value is above zero. setData replaces the rows and addData appends a
 * page. Both accept null as no new rows and redraw the whole list.
 */
package com.velritia.rrdcustomize.account.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velritia.rrdcommon.utils.StringUtil;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.model.Integral;
import com.velritia.rrdcustomize.goods.model.OrderBean;
import com.velritia.rrdcustomize.main.App.MainApp;

import java.util.ArrayList;
import java.util.List;

public class IntegralListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Integral> mDatas = new ArrayList<>();


    public IntegralListAdapter() {

    }

    public interface OnItemClickListener {

        void onItemClick(OrderBean data);

    }

    private OnItemClickListener mOnClickListener;

    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setData(List<Integral> integralList) {
        mDatas.clear();
        if (integralList != null) {
            mDatas.addAll(integralList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows in order. Duplicates from overlapping pages are kept.
     */
    public void addData(List<Integral> integralList) {
        if (integralList != null) {
            mDatas.addAll(integralList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral, parent, false);
        return new IntegralListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding, such as one from a null record, is printed and swallowed.
        // The row keeps its previous content.
        try {
            bindItemView(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindItemView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IntegralListViewHolder) {

            IntegralListViewHolder viewHolder = (IntegralListViewHolder) holder;
            Integral integral = mDatas.get(position);
            viewHolder.txtIntegralName.setText(integral.getMemo());
            viewHolder.txtIntegralTime.setText(integral.getCreated_at());
            // The credit is shown as received, with no sign or formatting added, unlike the
            // amounts in BalanceListAdapter.
            viewHolder.txtIntegralNum.setText(integral.getCredit());
            // Parsed only to choose a color. A parsed value of 10 gives red, and 0 or less gives
            // light_black.
            int integralNum = StringUtil.parseInt(integral.getCredit());
            if (integralNum > 0) {
                viewHolder.txtIntegralNum.setTextColor(MainApp.getContext().getResources().getColor(R.color.red));
            } else {
                viewHolder.txtIntegralNum.setTextColor(MainApp.getContext().getResources().getColor(R.color.light_black));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor from ids in item_integral.
     */
    static class IntegralListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_integral_name)
        TextView txtIntegralName;

        @BindView(R.id.txt_integral_time)
        TextView txtIntegralTime;

        @BindView(R.id.txt_integral_num)
        TextView txtIntegralNum;

        IntegralListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
