/*
 * Lists the month options of a VIP card as single-choice chips, each showing the count followed by
 * 个月, and reports the tapped option through OnItemClickListener. currentPosition holds the
 * selected index. Each bind compares its own position with it to choose the red-bordered or
 * gray-bordered style and to show or hide the check icon. refreshData swaps in a new list and
 * resets the selection to the first item, so the first option is highlighted by default.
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

import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.model.VipCard;
import com.velritia.rrdcustomize.main.App.MainApp;

import java.util.ArrayList;
import java.util.List;

public class CardTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VipCard.MonthBean> mDatas = new ArrayList<>();


    public CardTimeAdapter() {

    }

    public interface OnItemClickListener {
        void onItemClick(VipCard.MonthBean data);

    }

    /**
     * May stay null. Taps still move the selection when no listener is set.
     */
    private CardTimeAdapter.OnItemClickListener mOnClickListener;


    public void setOnClickListener(CardTimeAdapter.OnItemClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Index into mDatas of the highlighted row. It starts at 0 even when the list is empty, and
     * then no row matches it.
     */
    private int currentPosition = 0;
    public void refreshData(List<VipCard.MonthBean> monthBeanList) {
        mDatas.clear();
        currentPosition = 0;
        if (monthBeanList != null) {
            mDatas.addAll(monthBeanList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_time, parent, false);
        return new CardTimeViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindItemView(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindItemView(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CardTimeViewHolder) {

            final CardTimeViewHolder viewHolder = (CardTimeViewHolder) holder;
            // Captured together with the final position, so the click reports the bean from this
            // bind.
            final VipCard.MonthBean monthBean = mDatas.get(position);

            viewHolder.txtCardTime.setText(monthBean.getMember_time()+"个月");
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection changes first and then every row is redrawn. The old row loses
                    // its highlight and the new row gains it before the listener is told.
                    currentPosition =  position;
                    notifyDataSetChanged();
                    if(mOnClickListener!=null){
                        mOnClickListener.onItemClick(monthBean);
                    }
                }
            });

            // Example with three options and currentPosition 1: only the second row gets
            // main_color text, the red border and a visible check. Rows 0 and 2 are gray and hide
            // the check.
            if(position == currentPosition){
                viewHolder.txtCardTime.setTextColor(MainApp.getContext().getResources()
                        .getColor(R.color.main_color));
                viewHolder.txtCardTime.setBackgroundDrawable(MainApp.getContext()
                        .getResources().getDrawable(R.drawable.bg_white_red_border));
                viewHolder.imgSelected.setVisibility(View.VISIBLE);
            }else{
                viewHolder.txtCardTime.setTextColor(MainApp.getContext().getResources()
                        .getColor(R.color.light_gray));
                viewHolder.txtCardTime.setBackgroundDrawable(MainApp.getContext().getResources()
                        .getDrawable(R.drawable.bg_white_gray_border));
                viewHolder.imgSelected.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    static class CardTimeViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txt_card_time)
        TextView txtCardTime;

        @BindView(R.id.img_selected)
        ImageView imgSelected;


        CardTimeViewHolder(View view) {
            super(view);
            //自动注入，ButterKnife必备
            ButterKnife.bind(this, view);

        }
    }
}
