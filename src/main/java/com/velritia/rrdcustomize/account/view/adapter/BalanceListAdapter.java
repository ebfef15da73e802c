/*
 * Shows balance records in a RecyclerView, one item_balance row each, with memo, time, a signed
 * and colored amount, and an icon chosen by record type. setData replaces the list and addData
 * appends a page. Both treat a null list as empty and redraw every row. Binding reads from the
 * adapter's own list by position, so adding or removing items in the caller's list afterwards does
 * not change what is shown.
 */
package com.velritia.rrdcustomize.account.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velritia.rrdcommon.utils.StringUtil;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.model.Balance;
import com.velritia.rrdcustomize.main.App.MainApp;

import java.util.ArrayList;
import java.util.List;

public class BalanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Balance> mDatas = new ArrayList<>();

    public BalanceListAdapter() {

    }

    public void setData(List<Balance> balanceList) {
        mDatas.clear();
        if (balanceList != null) {
            mDatas.addAll(balanceList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows: 20 rows plus a page of 20 gives 40. Nothing is
     * de-duplicated.
     */
    public void addData(List<Balance> balanceList) {
        if (balanceList != null) {
            mDatas.addAll(balanceList);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance, parent, false);
        return new BalanceListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding is printed and swallowed instead of crashing the list. The
        // row then keeps whatever its recycled holder last showed.
        try {
            bindItemView(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindItemView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BalanceListViewHolder) {

            BalanceListViewHolder viewHolder = (BalanceListViewHolder) holder;
            Balance balance = mDatas.get(position);
            // A null record leaves the row unbound rather than failing.
            if (balance != null) {
                viewHolder.txtBalanceName.setText(balance.getMemo());
                // Cash is parsed twice with the same rule. A value above zero, such as "5", gets
                // red text and a "+" before the formatted amount. Zero or a negative value gets
                // light_black text with no sign added.
                if (StringUtil.parseFloat(balance.getCash()) > 0) {
                    viewHolder.txtBalanceAmount.setTextColor(MainApp.getContext().getResources()
                            .getColor(R.color.red));
                } else {
                    viewHolder.txtBalanceAmount.setTextColor(MainApp.getContext().getResources()
                            .getColor(R.color.light_black));
                }
                if (StringUtil.parseFloat(balance.getCash()) > 0) {
                    viewHolder.txtBalanceAmount.setText("+" + StringUtil.parseAmountToStr(balance.getCash()));
                } else {
                    viewHolder.txtBalanceAmount.setText(StringUtil.parseAmountToStr(balance.getCash()));
                }
                viewHolder.imgBalance.setImageDrawable(MainApp.getContext().getResources()
                        .getDrawable(
                                getImgRes(balance.getType())));
                viewHolder.txtTime.setText(balance.getCreated_at());
            }
        }
    }

    /**
     * Each comparison calls equals on the string literal, so a null type is handled. Any code not
     * listed, null included, keeps the default gouwu icon.
     */
    private int getImgRes(String type) {
        int res = R.mipmap.gouwu;
        if ("0".equals(type) || "4".equals(type) || "5".equals(type)) {
            //购物
            res = R.mipmap.gouwu;
        } else if ("1".equals(type) || "8".equals(type)) {
            //退款
            res = R.mipmap.tuike;
        } else if ("3".equals(type) || "30".equals(type) || "9".equals(type)) {
            //提现
            res = R.mipmap.tixian;
        } else if ("10".equals(type)) {
            //合伙人
            res = R.mipmap.hehuoren;
        } else if ("11".equals(type)) {
            //战队
            res = R.mipmap.zhandui;
        }
        return res;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class BalanceListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_balance)
        ImageView imgBalance;

        @BindView(R.id.txt_balance_name)
        TextView txtBalanceName;

        @BindView(R.id.txt_time)
        TextView txtTime;

        @BindView(R.id.txt_balance_amount)
        TextView txtBalanceAmount;

        BalanceListViewHolder(View view) {
            super(view);
            //自动注入，ButterKnife必备
            ButterKnife.bind(this, view);

        }
    }
}
