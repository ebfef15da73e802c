/*
 * Binds comment items to rows of item_comment, each row holding the author line, the text and a
 * nested horizontal list of thumbnails. Every bind builds a fresh PicAdapter over that comment's
 * images and hands it the listener stored here, so thumbnail clicks from all rows reach one
 * callback.
 */
package com.velritia.rrdcommon.business.goods.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.business.account.model.GoodsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价：昵称、时间、内容和图片
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * Starts empty, so the list shows no rows until setData2 is called; the given list is kept as
     * is, not copied.
     */
    private List<GoodsInfo.CommentItem> mDatas = new ArrayList<>();
    private PicAdapter.Callback mImageClickListener;

    /**
     * Read at bind time, so set it before rows are bound; rows already bound keep the earlier
     * listener.
     */
    public void setImageClickListener(PicAdapter.Callback listener) {
        mImageClickListener = listener;
    }

    public void setData2(List<GoodsInfo.CommentItem> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        GoodsInfo.CommentItem comment = mDatas.get(position);
        // Nickname and creation time share one line, separated by two spaces.
        holder.txtNickname.setText(comment.getNickname() + "  " + comment.getCreated_at());
        holder.txtContent.setText(comment.getContent());
        holder.listPic.setAdapter(new PicAdapter(comment.getImgs(), mImageClickListener));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView txtNickname;
        TextView txtContent;
        RecyclerView listPic;

        CommentViewHolder(View itemView) {
            super(itemView);
            txtNickname = (TextView) itemView.findViewById(R.id.txt_nickname);
            txtContent = (TextView) itemView.findViewById(R.id.txt_content);
            listPic = (RecyclerView) itemView.findViewById(R.id.list_pic);
            // Set once per holder; rebinding only swaps the adapter.
            listPic.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
