/*
 * Shows every comment of a goods item passed in through the intent, with the comment count in the
 * title bar and dividers between rows.
 */
package com.velritia.rrdcommon.business.goods.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.business.account.model.GoodsInfo;
import com.velritia.rrdcommon.business.goods.adapter.CommentAdapter;
import com.velritia.rrdcommon.widget.RecyclerViewDivider;

/**
 * 商品评价列表（extra "GoodsInfo"）
 */
public class GoodsCommentActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_comment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Requires the GoodsInfo extra and its comment block; the title and the list both read
        // from them.
        GoodsInfo info = (GoodsInfo) getIntent().getSerializableExtra("GoodsInfo");
        getBaseActionBar().customNavigationBarWithBackBtn("商品评价(" + info.getComment().getComment_count() + ")");
        RecyclerView listComment = (RecyclerView) findViewById(R.id.list_comment);
        listComment.setLayoutManager(new LinearLayoutManager(this));
        listComment.addItemDecoration(new RecyclerViewDivider(this));
        CommentAdapter adapter = new CommentAdapter();
        // The list is handed over before the adapter is attached, so the first layout already has
        // rows.
        adapter.setData2(info.getComment().getComment_list());
        listComment.setAdapter(adapter);
    }
}
