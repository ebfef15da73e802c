/*
 * Renders bank cards in a RecyclerView. refreshData replaces the rows with a copy of the given
 * list, and setCardBean marks which card is current. Each bind shows the icon, the label, and a
 * check mark when the ids match. Clicks and long clicks are forwarded with the bound CardBean to
 * the single OnItemClickListener. Both setters redraw the whole list with notifyDataSetChanged.
 */
package com.velritia.rrdcommon.business.withdraw.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.business.withdraw.model.CardBean;
import com.velritia.rrdcommon.constant.BaseURLConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表，当前提现卡打勾；点击选择，长按删除
 */
public class BankCardListAdapter extends RecyclerView.Adapter<BankCardListAdapter.CardViewHolder> {

    /**
     * Receiver for row taps and long presses. If it is left unset, both gestures are ignored.
     */
    public interface OnItemClickListener {
        void onItemClick(CardBean cardBean);

        void onItemLongClick(CardBean cardBean);
    }

    /**
     * Private copy of the list, so later changes to the caller's list do not reach the adapter
     * until refreshData is called again.
     */
    private List<CardBean> mDatas = new ArrayList<>();
    /**
     * Compared by id rather than by reference, so a card from a freshly fetched list still shows
     * as selected.
     */
    private CardBean mCardBean;
    private OnItemClickListener mOnClickListener;

    public void setOnClickListener(OnItemClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * 替换列表，null 时清空
     */
    public void refreshData(List<CardBean> cardBeanList) {
        mDatas = cardBeanList == null ? new ArrayList<CardBean>() : new ArrayList<>(cardBeanList);
        notifyDataSetChanged();
    }

    /**
     * 当前提现卡
     */
    public void setCardBean(CardBean cardBean) {
        mCardBean = cardBean;
        notifyDataSetChanged();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        final CardBean cardBean = mDatas.get(position);
        // parseImageUrl joins a relative icon path to the configured host; an empty path becomes
        // an empty string.
        holder.imgCard.setImageURI(BaseURLConstant.parseImageUrl(cardBean.getUrl()));
        holder.txtCardInfo.setText(cardBean.getDisplayInfo());
        // INVISIBLE rather than GONE keeps the row layout the same whether or not it is checked. A
        // null current card unchecks every row.
        holder.imgSelected.setVisibility(mCardBean != null && cardBean.getId().equals(mCardBean.getId()) ? View.VISIBLE : View.INVISIBLE);
        // Listeners are set again on every bind because holders are recycled. Capturing the final
        // cardBean ties each listener to the row's current data.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(cardBean);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemLongClick(cardBean);
                }
                // Returning true consumes the long press, so a normal click does not follow it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the three row views once per inflated layout and keeps them for reuse.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imgCard;
        TextView txtCardInfo;
        View imgSelected;

        CardViewHolder(View itemView) {
            super(itemView);
            imgCard = (SimpleDraweeView) itemView.findViewById(R.id.img_card);
            txtCardInfo = (TextView) itemView.findViewById(R.id.txt_card_info);
            imgSelected = itemView.findViewById(R.id.img_selected);
        }
    }
}
