/*
 * Passes MessageBiz answers to an IMessageView. A loaded list is handed over as is. A successful
 * read first updates the Message in place, then tells the view, then posts RefreshMsgRedotEvent on
 * the default EventBus. A failure only shows its message in a short toast.
 */
package com.velritia.rrdcustomize.message.presenter;

import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.event.RefreshMsgRedotEvent;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.widget.BaseToast;
import com.velritia.rrdcustomize.message.model.Message;
import com.velritia.rrdcustomize.message.model.MessageBiz;
import com.velritia.rrdcustomize.message.view.Iview.IMessageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessagePresenter extends BasePresenter<IMessageView> {

    private MessageBiz mMessageBiz = new MessageBiz();

    public void getMessageList(String type) {
        mMessageBiz.getMessageList(type, new Callback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> data) {
                // The answer arrives later, so the view may be gone by then, and the list is
                // dropped.
                if (getView() != null) {
                    getView().onGetMessageList(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }

    /**
     * 标记已读，首页的消息提醒随之更新
     */
    public void readMessage(final Message message) {
        mMessageBiz.readMessage(message.getId(), new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // Changing the object the adapter already holds is what lets a plain
                // notifyDataSetChanged redraw its title in normal weight.
                message.setIs_read("1");
                if (getView() != null) {
                    getView().onReadMessage(message);
                }
                // Posted even when the view is gone. A failed read posts nothing and leaves the
                // message unread, so tapping it again sends the request again.
                EventBus.getDefault().post(new RefreshMsgRedotEvent());
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }
}
