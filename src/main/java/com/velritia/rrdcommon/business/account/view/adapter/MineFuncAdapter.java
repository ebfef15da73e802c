/*
 * Keeps one list of MineFunc, binds each row's icon and title, and opens the entry on click unless
 * AppTools reports a fast repeat tap. An entry with a page starts that activity class directly. An
 * entry with only a url posts a JumpEvent carrying param_url and param_title, the same extras keys
 * BaseWebActivity reads, and an entry with neither does nothing.
 */
package com.velritia.rrdcommon.business.account.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.business.account.model.MineFunc;
import com.velritia.rrdcommon.business.jump.JumpEvent;
import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcommon.utils.ExceptionUtil;
import com.velritia.rrdcommon.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的页面功能入口：图标加标题；点击打开原生页面（类名），否则在网页中打开链接
 */
public class MineFuncAdapter extends RecyclerView.Adapter<MineFuncAdapter.MineFuncViewHolder> {

    private List<MineFunc> mDatas = new ArrayList<>();

    public void setData(List<MineFunc> data) {
        // null becomes an empty list, so getItemCount never sees null. A non-null list is kept by
        // reference, so later changes made outside need another setData or notify call.
        mDatas = data == null ? new ArrayList<MineFunc>() : data;
        notifyDataSetChanged();
    }

    @Override
    public MineFuncViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineFuncViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_func, parent, false));
    }

    @Override
    public void onBindViewHolder(MineFuncViewHolder holder, int position) {
        // Declared final so the click listener below keeps the entry bound at this position; a
        // later rebind replaces the listener.
        final MineFunc func = mDatas.get(position);
        holder.imgIcon.setImageURI(BaseURLConstant.parseImageUrl(func.getIcon()));
        holder.txtTitle.setText(func.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppTools.isFastDoubleClick()) {
                    open(v.getContext(), func);
                }
            }
        });
    }

    private void open(Context context, MineFunc func) {
        if (StringUtil.isNotEmpty(func.getPage())) {
            try {
                // Reflective start: an unknown class name, or an activity not declared in the
                // manifest, throws, and every such exception goes to ExceptionUtil.showException
                // instead of propagating.
                context.startActivity(new Intent(context, Class.forName(func.getPage())));
            } catch (Exception e) {
                ExceptionUtil.showException(e);
            }
        } else if (StringUtil.isNotEmpty(func.getUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString("param_url", func.getUrl());
            bundle.putString("param_title", func.getTitle());
            EventBus.getDefault().post(new JumpEvent(20, bundle));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class MineFuncViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imgIcon;
        TextView txtTitle;

        MineFuncViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused across binds.
            imgIcon = (SimpleDraweeView) itemView.findViewById(R.id.img_func_icon);
            txtTitle = (TextView) itemView.findViewById(R.id.txt_func_title);
        }
    }
}
