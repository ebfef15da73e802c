/*
 * RecyclerView adapter for sub-team members that reuses TagAdapter's text holder to show each
 * member's nickname and join time on two lines. setData clears and refills the list, addData
 * appends to it, and both notify a full data change. Tapping a row opens TeamOrderActivity in
 * sub-team order mode.
 */
package com.velritia.rrdcustomize.account.view.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velritia.rrdcommon.business.goods.adapter.TagAdapter;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.model.SubTeam;
import com.velritia.rrdcustomize.account.view.activity.TeamOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 下级团队成员；点击打开下级团队订单
 */
public class SubTeamListAdapter extends RecyclerView.Adapter<TagAdapter.TextViewHolder> {

    private List<SubTeam> mDatas = new ArrayList<>();

    public void setData(List<SubTeam> data) {
        mDatas.clear();
        // Going through addData means a null list still clears the adapter and notifies.
        addData(data);
    }

    public void addData(List<SubTeam> data) {
        // A null page is skipped, but the notify still runs.
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public TagAdapter.TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagAdapter.TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_text, parent, false));
    }

    @Override
    public void onBindViewHolder(TagAdapter.TextViewHolder holder, int position) {
        SubTeam member = mDatas.get(position);
        holder.txtItem.setText(member.getNickname() + "\n加入时间：" + member.getCreated_at());
        // The listener is set again on each bind, so a recycled holder never keeps the one from
        // its previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), TeamOrderActivity.class);
                // The extra selects the sub-team order mode; no member data is put on the intent.
                intent.putExtra(TeamOrderActivity.INTENT_TEAMORDER, TeamOrderActivity.TEAMORDER_ORDER_SUB);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
