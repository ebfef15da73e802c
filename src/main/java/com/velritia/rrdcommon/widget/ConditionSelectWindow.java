/*
 * A focusable, full-width PopupWindow that lists strings in single-choice mode. Tapping a row
 * dismisses the window and then passes the row index to the listener. The row checked at the start
 * is fixed in the constructor and applied each time setItems sets the adapter.
 */
package com.velritia.rrdcommon.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velritia.rrdcommon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的单选列表：点击一项即完成选择
 */
public class ConditionSelectWindow extends PopupWindow {

    public interface OnPickCompleteListener {
        void complete(int selectPosition);
    }

    private final TextView mTvTitle;
    private final ListView mListView;
    /**
     * The row to check when items are loaded. setItems skips values equal to or greater than the
     * item count.
     */
    private final int mSelectPosition;
    private OnPickCompleteListener mListener;

    /**
     * selectPosition 为默认选中项
     */
    public ConditionSelectWindow(Context context, int selectPosition) {
        // The final true makes the popup focusable, so it receives touches and the back key.
        super(LayoutInflater.from(context).inflate(R.layout.window_condition_select, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mSelectPosition = selectPosition;
        mTvTitle = (TextView) getContentView().findViewById(R.id.txt_title);
        mListView = (ListView) getContentView().findViewById(R.id.list_condition);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before calling back, so a listener that opens another window does not
                // have it stacked over this one.
                dismiss();
                if (mListener != null) {
                    mListener.complete(position);
                }
            }
        });
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setItems(List<String> items) {
        // A null item list becomes an empty list, so setting the adapter does not fail.
        mListView.setAdapter(new ArrayAdapter<>(getContentView().getContext(), android.R.layout.simple_list_item_single_choice,
                items == null ? new ArrayList<String>() : items));
        if (items != null && mSelectPosition < items.size()) {
            mListView.setItemChecked(mSelectPosition, true);
        }
    }

    public void setOnCompleteListener(OnPickCompleteListener listener) {
        mListener = listener;
    }
}
