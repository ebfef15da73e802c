/*
 * Shows VIP card levels by level name as a list where one card is highlighted at a time, and
 * passes the tapped VipCard to an OnItemClickListener. The selection lives in currentPosition.
 * Each bind checks it to choose between main_color text with the red big-radius background and
 * check icon, or the gray look. Unlike CardTimeAdapter, setData does not touch currentPosition, so
 * after a reload the same index stays highlighted.
 */
package com.velritia.rrdcustomize.account.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.model.VipCard;
import com.velritia.rrdcustomize.main.App.MainApp;

import java.util.ArrayList;
import java.util.List;

public class CardTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VipCard> mDatas = new ArrayList<>();


    public CardTypeAdapter() {

    }

    public interface OnItemClickListener {
        void onItemClick(VipCard data);

    }

    /**
     * Optional. When it is null, taps only change the highlight.
     */
    private OnItemClickListener mOnClickListener;

    /**
     * Starts at 0, so the first card is highlighted before any tap.
     */
    private int currentPosition = 0;

    public void setOnClickListener(CardTypeAdapter.OnItemClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setData(List<VipCard> cardList) {
        mDatas.clear();
        if (cardList != null) {
            mDatas.addAll(cardList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast throws if the root of item_card_type is not a ViewGroup. The holder itself only
        // needs a View.
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_type, parent, false);
        return new CardTypeViewHolder(view);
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
        if (holder instanceof CardTypeViewHolder) {

            final CardTypeViewHolder viewHolder = (CardTypeViewHolder) holder;
            // A null entry makes getLevel_name throw. The catch in onBindViewHolder prints and
            // swallows that exception.
            final VipCard card = mDatas.get(position);

            viewHolder.txtCardName.setText(card.getLevel_name());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the listener runs before notifyDataSetChanged, the reverse of the order
                    // in CardTimeAdapter. In both adapters currentPosition is updated first.
                    currentPosition = position;
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(card);
                    }
                    notifyDataSetChanged();

                }
            });

            // Both branches set color, background and icon visibility, so a recycled holder never
            // keeps the look of a row it showed before.
            if (position == currentPosition) {
                viewHolder.txtCardName.setTextColor(MainApp.getContext().getResources()
                        .getColor(R.color.main_color));
                viewHolder.mLLItem.setBackgroundDrawable(MainApp.getContext()
                        .getResources().getDrawable(R.drawable.bg_white_red_border_big_radius));
                viewHolder.imgChecked.setVisibility(View.VISIBLE);
            } else {
                viewHolder.txtCardName.setTextColor(MainApp.getContext().getResources()
                        .getColor(R.color.light_gray));
                viewHolder.mLLItem.setBackgroundDrawable(MainApp.getContext().getResources()
                        .getDrawable(R.drawable.bg_white_gray_border_big_radius));
                viewHolder.imgChecked.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    static class CardTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item)
        RelativeLayout mLLItem;


        @BindView(R.id.txt_card_name)
        TextView txtCardName;

        @BindView(R.id.img_checked)
        ImageView imgChecked;

        CardTypeViewHolder(View view) {
            super(view);
            //自动注入，ButterKnife必备
            ButterKnife.bind(this, view);

        }
    }
}
