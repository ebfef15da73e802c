/*
 * Shows a list of orders in a RecyclerView. refreshData replaces the rows and addData appends to
 * them; both drop null orders and redraw the whole list. Each row shows the order number, a status
 * text, the goods count, the amount and the shipping fee, plus a nested goods list filled by
 * OrderGoodsAdapter. Action buttons show or hide from "1"/"0" flags on the OrderBean. Tapping the
 * row opens WebActivity with the order's detail URL, and button taps go to the optional
 * OnItemClickListener with an integer code.
 */
package com.velritia.rrdcustomize.goods.view.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velritia.rrdcommon.business.goods.adapter.OrderGoodsAdapter;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcommon.utils.StringUtil;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.goods.model.OrderBean;
import com.velritia.rrdcustomize.main.App.MainApp;
import com.velritia.rrdcustomize.main.view.activity.WebActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @ClassName OrderListAdapter
 * @Description 订单列表adapter
 */

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list. Callers' lists are copied into it, never kept; null entries
     * are dropped, so no row is bound without an order.
     */
    private List<OrderBean> mDatas = new ArrayList<>();
    /**
     * May be null; it is checked when a button is clicked, not when the row is bound, so a
     * listener set later also works for rows already on screen.
     */
    private OnItemClickListener mOnClickListener;

    /**
     * onActionBtnClick receives the code of the tapped button, as wired in setOrderBtn, together
     * with that row's order.
     */
    public interface OnItemClickListener {

        /**
         * @Description 订单item点击事件
         */
        void onItemClick(OrderBean orderBean);

        /**
         * @Description 订单列表每一项的按钮事件
         */
        void onActionBtnClick(int btnType, OrderBean order);
    }


    public void setOnClickListener(OnItemClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * A null list simply leaves the adapter empty; for example [a, null, b] becomes two rows, a
     * and b.
     */
    public void refreshData(List<OrderBean> orderList) {
        mDatas.clear();
        if (orderList != null) {
            mDatas.addAll(orderList);
            mDatas.removeAll(Collections.singleton(null));
        }
        notifyDataSetChanged();
    }

    /** 增加订单 **/
    public void addData(List<OrderBean> orderList) {
        // Appends after the existing rows and drops nulls again, so [a] plus [b, null] gives rows
        // a and b; notifyDataSetChanged rebinds every row, not only the new ones.
        mDatas.addAll(orderList);
        mDatas.removeAll(Collections.singleton(null));
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        return new OrderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception during binding is printed and swallowed, so one malformed order leaves its
        // row partly filled rather than stopping the list from drawing.
        try {
            bindItemView(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Description 绑定item
     */
    private void bindItemView(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates OrderListViewHolder, so this check passes for every
        // holder this adapter makes.
        if (holder instanceof OrderListAdapter.OrderListViewHolder) {
            final OrderListAdapter.OrderListViewHolder viewHolder = (OrderListAdapter.OrderListViewHolder) holder;
            // Position indexes mDatas directly; refreshData and addData keep nulls out, so
            // orderBean is non-null here in practice.
            final OrderBean orderBean = mDatas.get(position);
            setViewData(viewHolder, orderBean);
            setOrderBtn(viewHolder, orderBean);

        }
    }

    private void setViewData(final OrderListViewHolder viewHolder, final OrderBean orderBean) {
        if (orderBean != null) {
            viewHolder.txtOrderNum.setText(orderBean.getOrder_sn());

            String statusTxt;
            // A refund_status of exactly "0" shows the order's own status text; any other value,
            // including null, shows the refund text instead. For example, "2" shows
            // getRefund_finished_txt().
            if ("0".equals(orderBean.getRefund_status())) {
                statusTxt = orderBean.getOrder_status_text();
            } else {
                statusTxt = orderBean.getRefund_finished_txt();
            }
            viewHolder.txtOrderState.setText(statusTxt);
            // The color follows the final text, not which branch chose it, so either source
            // matching one of the two labels turns gray and everything else is red.
            if ("已关闭".equals(statusTxt) || "已退款".equals(statusTxt)){
                viewHolder.txtOrderState.setTextColor(MainApp.getContext().getResources().getColor(R.color.light_gray));
            }else {
                viewHolder.txtOrderState.setTextColor(MainApp.getContext().getResources().getColor(R.color.red));
            }

            viewHolder.mTxtGoodsSum.setText("共" + orderBean.getGoods_num() + "件商品 合计：");
            viewHolder.mOrderAmount.setText(StringUtil.parseAmountToStr(orderBean.getAmount()));

            viewHolder.mTxtDeliveryAmount.setText("(含运费\u00a5" + orderBean.getShipment_fee() + ")");

            // A new adapter and layout manager are set on every bind, so a recycled row never
            // keeps the previous order's goods.
            OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter();
            viewHolder.goodsList.setLayoutManager(new LinearLayoutManager(viewHolder.itemView.getContext()));
            viewHolder.goodsList.setAdapter(orderGoodsAdapter);
            orderGoodsAdapter.refreshData(orderBean.getGoods());

            // The row listener is replaced on each bind and captures this order; isFastDoubleClick
            // stops a quick second tap from opening the detail page twice.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppTools.isFastDoubleClick()) {
                        Intent intent = new Intent(viewHolder.itemView.getContext(), WebActivity.class);
                        intent.putExtra("param_url", orderBean.getDetail_url());
                        intent.putExtra("param_title", "订单详情");
                        viewHolder.itemView.getContext().startActivity(intent);
                    }
                }
            });
        }
    }


    /**
     * @Description 设置订单列表的按钮
     */

    private void setOrderBtn(final OrderListViewHolder viewHolder, final OrderBean orderBean) {
        // Both branches set visibility explicitly because holders are recycled and would otherwise
        // keep the previous order's button state.
        if ("1".equals(orderBean.getBtn_delaySend())) {
            viewHolder.btnDelaySend.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btnDelaySend.setVisibility(View.GONE);
        }
        if ("1".equals(orderBean.getBtn_deliver())) {
            viewHolder.btnRemindSend.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btnRemindSend.setVisibility(View.GONE);
        }
        if ("1".equals(orderBean.getBtn_receipt())) {
            viewHolder.btnSend.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btnSend.setVisibility(View.GONE);
        }
        // The action row is hidden only when all four flags are exactly "0"; a null or empty flag
        // keeps it visible. btn_viewLogistics plays no part in this test.
        if ("0".equals(orderBean.getBtn_delaySend()) && "0".equals(orderBean.getBtn_toPay())
                && "0".equals(orderBean.getBtn_receipt()) && "0".equals(orderBean.getBtn_deliver())) {
            viewHolder.mRlAction.setVisibility(View.GONE);
        } else {
            viewHolder.mRlAction.setVisibility(View.VISIBLE);
        }

        if ("1".equals(orderBean.getBtn_viewLogistics())) {
            viewHolder.btnLogistics.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btnLogistics.setVisibility(View.GONE);
        }

        // Button codes sent to the listener: btnSend 1, btnDelaySend 2, btnRemindSend 3,
        // btnLogistics 5. The listeners are attached even when the button is hidden.
        viewHolder.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null){
                    mOnClickListener.onActionBtnClick(1, orderBean);
                }
            }
        });

        viewHolder.btnDelaySend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null){
                    mOnClickListener.onActionBtnClick(2, orderBean);
                }
            }
        });

        viewHolder.btnRemindSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null){
                    mOnClickListener.onActionBtnClick(3, orderBean);
                }
            }
        });

        viewHolder.btnLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null){
                    mOnClickListener.onActionBtnClick(5, orderBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * ButterKnife fills the annotated fields from the inflated item layout; the adapter never
     * reads divider.
     */
    public static class OrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_order_num)
        TextView txtOrderNum;
        @BindView(R.id.txt_order_state)
        TextView txtOrderState;
        @BindView(R.id.lis_goods)
        RecyclerView goodsList;
        @BindView(R.id.txt_goods_sum)
        TextView mTxtGoodsSum;
        @BindView(R.id.txt_order_amount)
        TextView mOrderAmount;
        @BindView(R.id.txt_delivery_amount)
        TextView mTxtDeliveryAmount;
        @BindView(R.id.btn_logistics)
        TextView btnLogistics;
        @BindView(R.id.btn_delay_send)
        TextView btnDelaySend;
        @BindView(R.id.btn_remind_send)
        TextView btnRemindSend;
        @BindView(R.id.btn_send)
        TextView btnSend;
        @BindView(R.id.rl_action)
        LinearLayout mRlAction;
        @BindView(R.id.divider)
        View divider;

        public OrderListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
