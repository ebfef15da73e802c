/*
 * What the message presenter calls on its view: the loaded list, and each message once it is
 * marked read.
 */
package com.velritia.rrdcustomize.message.view.Iview;

import com.velritia.rrdcommon.base.view.iview.IBaseView;
import com.velritia.rrdcustomize.message.model.Message;

import java.util.List;

public interface IMessageView extends IBaseView {

    void onGetMessageList(List<Message> messages);

    void onReadMessage(Message message);
}
