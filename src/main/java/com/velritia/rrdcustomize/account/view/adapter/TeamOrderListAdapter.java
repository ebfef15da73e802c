/*
 * Lists team orders. Each row shows the order number, time, a settlement status label and the
 * bonus with a ¥ prefix. Tapping a row opens TeamOrderDetailActivity for that order. refreshData
 * and addData copy rows in and strip null entries before redrawing, so binding works on a list
 * with no nulls. The click handler is built on each bind and carries the order id as a string
 * extra named "id".
 */
package com.velritia.rrdcustomize.account.view.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.model.TeamOrderBean;
import com.velritia.rrdcustomize.account.view.activity.TeamOrderDetailActivity;
import com.velritia.rrdcustomize.main.App.MainApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeamOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TeamOrderBean> mDatas = new ArrayList<>();


    public TeamOrderListAdapter() {

    }

    public interface OnItemClickListener {

        void onItemClick(TeamOrderBean data);
        void onActionBtnClick(int tag, TeamOrderBean data);

    }

    private OnItemClickListener mOnClickListener;

    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Replaces all rows, and a null list leaves the adapter empty. removeAll with a singleton null
     * removes every null entry, not just the first.
     */
    public void refreshData(List<TeamOrderBean> orderBeanList) {
        mDatas.clear();
        if (orderBeanList != null) {
            mDatas.addAll(orderBeanList);
            mDatas.removeAll(Collections.singleton(null));
        }
        notifyDataSetChanged();
    }


    /**
     * Appends the new rows, then strips nulls across the whole list. Rows already held keep their
     * order.
     */
    public void addData(List<TeamOrderBean> orderBeanList) {
        mDatas.addAll(orderBeanList);
        mDatas.removeAll(Collections.singleton(null));
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_team_order_list, parent, false);
        return new OrderListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Exceptions from binding are printed and swallowed, so one bad row does not stop the rest
        // of the list.
        try {
            bindItemView(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindItemView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderListViewHolder) {

            final OrderListViewHolder viewHolder = (OrderListViewHolder) holder;
            final TeamOrderBean orderBean = mDatas.get(position);
            setViewData(viewHolder, orderBean);

        }
    }

    private void setViewData(final OrderListViewHolder viewHolder, final TeamOrderBean orderBean) {

        // Null beans are dropped when rows are copied in (refreshData/addData), so none reaches here.
        if (orderBean != null) {
            viewHolder.txtOrderNum.setText(orderBean.getOrder_sn());

            String statusTxt = "";
            // Status 0, 1 and 2 map to the pending-settlement, settled and returned labels, in
            // blue, red and light gray. Any other value shows an empty label and keeps whatever
            // text color the recycled view had.
            if(orderBean.getStatus()==0){
                statusTxt = "待结算";
                viewHolder.txtOrderState.setTextColor(MainApp.getContext().getResources().getColor(R.color.blue));
            }else if(1==orderBean.getStatus()){
                statusTxt = "已结算";
                viewHolder.txtOrderState.setTextColor(MainApp.getContext().getResources().getColor(R.color.red));
            }else if(2==orderBean.getStatus()){
                statusTxt = "已退单";
                viewHolder.txtOrderState.setTextColor(MainApp.getContext().getResources().getColor(R.color.light_gray));
            }
            viewHolder.txtOrderState.setText(statusTxt);
            // The bonus is concatenated as is, with no formatting applied here. A value that
            // renders as 12.50 shows as ¥12.50.
            viewHolder.mOrderAmount.setText("¥"+orderBean.getShow_bonus());
            viewHolder.mOrderTime.setText(orderBean.getCreated_at());

            // A new listener replaces the one from the row's previous bind, so a recycled view
            // always opens its current order.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that AppTools.isFastDoubleClick reports as too quick are ignored, so
                    // a double tap opens one detail screen.
                    if (!AppTools.isFastDoubleClick()) {
                        // Starts the activity from the row's own context, so the adapter holds no
                        // Activity reference.
                        Intent intent = new Intent(viewHolder.itemView.getContext(), TeamOrderDetailActivity.class);
                        intent.putExtra("id", String.valueOf(orderBean.getOrder_id()));
                        viewHolder.itemView.getContext().startActivity(intent);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public static class OrderListViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txt_order_num)
        TextView txtOrderNum;

        @BindView(R.id.txt_order_time)
        TextView mOrderTime;

        @BindView(R.id.txt_order_state)
        TextView txtOrderState;

        @BindView(R.id.txt_order_amount)
        TextView mOrderAmount;

        public OrderListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
