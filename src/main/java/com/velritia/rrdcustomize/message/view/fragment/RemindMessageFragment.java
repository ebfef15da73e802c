/*
 * Loads one type of message into a ListView and marks an unread message read when it is tapped.
 * initView finds the list, sets the click handler and asks the presenter for getType().
 * onGetMessageList installs a fresh adapter over the returned list. onReadMessage only redraws,
 * because the presenter has already set is_read on that same Message.
 */
package com.velritia.rrdcustomize.message.view.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velritia.rrdcommon.base.view.fragment.BaseFragment;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.message.model.Message;
import com.velritia.rrdcustomize.message.presenter.MessagePresenter;
import com.velritia.rrdcustomize.message.view.Iview.IMessageView;

import java.util.List;

/**
 * 提醒消息列表；未读的标题加粗，点击即标记已读
 */
public class RemindMessageFragment extends BaseFragment<IMessageView, MessagePresenter> implements IMessageView {

    ListView listMessage;

    /**
     * 消息类型
     */
    protected String getType() {
        // The value goes straight into the list request's type parameter. AdMessageFragment
        // returns ad instead.
        return "remind";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        listMessage = (ListView) getView().findViewById(R.id.list_message);
        listMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = (Message) parent.getItemAtPosition(position);
                // Tapping a message that is already read sends nothing. Only a value other than
                // "1" triggers a request.
                if (!"1".equals(message.getIs_read())) {
                    mPresenter.readMessage(message);
                }
            }
        });
        mPresenter.getMessageList(getType());
    }

    @Override
    public void onGetMessageList(List<Message> messages) {
        // ArrayAdapter fills text1 itself, and getView then overwrites it with the title. Each
        // answer gets a new adapter, which replaces the whole list.
        listMessage.setAdapter(new ArrayAdapter<Message>(getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, messages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                Message message = getItem(position);
                TextView title = (TextView) view.findViewById(android.R.id.text1);
                title.setText(message.getTitle());
                // Unread, meaning anything but "1", is bold. After a read and a redraw, the same
                // row turns normal.
                title.setTypeface(null, "1".equals(message.getIs_read()) ? Typeface.NORMAL : Typeface.BOLD);
                ((TextView) view.findViewById(android.R.id.text2)).setText(message.getContent() + "  " + message.getCreated_at());
                return view;
            }
        });
    }

    /**
     * Reached only after a row was tapped, so the adapter set by onGetMessageList is already in
     * place.
     */
    @Override
    public void onReadMessage(Message message) {
        ((ArrayAdapter) listMessage.getAdapter()).notifyDataSetChanged();
    }
}
