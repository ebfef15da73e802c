/*
 * Lists saved search terms, read from the cache key "search_history" as a JSON string array.
 * Tapping a term posts a SearchGoodsEvent to start a search, and the clear button empties both the
 * cache and the list. The terms are read only when the view is created, so terms saved later
 * appear only the next time it is created.
 */
package com.velritia.rrdcustomize.goods.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.velritia.rrdcommon.event.SearchGoodsEvent;
import com.velritia.rrdcommon.utils.CacheUtil;
import com.velritia.rrdcustomize.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索历史（缓存 "search_history"）：点击一条即搜索，可清空
 */
public class SearchHistoryFragment extends Fragment {

    ListView listHistory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_history, container, false);
        listHistory = (ListView) view.findViewById(R.id.list_history);
        // If parsing yields null, an empty list is used below, so the adapter never receives null.
        List<String> history = JSON.parseArray(CacheUtil.getCache("search_history", ""), String.class);
        listHistory.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1,
                history == null ? new ArrayList<String>() : history));
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Posts the tapped term; subscribers to SearchGoodsEvent run the search.
                EventBus.getDefault().post(new SearchGoodsEvent(0, (String) parent.getItemAtPosition(position)));
            }
        });
        view.findViewById(R.id.txt_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing null clears the saved terms, and removing the adapter empties the
                // visible list at once.
                CacheUtil.putCache("search_history", null);
                listHistory.setAdapter(null);
            }
        });
        return view;
    }
}
