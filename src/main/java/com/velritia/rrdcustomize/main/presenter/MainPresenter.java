/*
 * Asks MessageBiz for the message status and passes the returned string to IMainView. A failed
 * request changes nothing on screen.
 */
package com.velritia.rrdcustomize.main.presenter;

import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcustomize.main.view.Iview.IMainView;
import com.velritia.rrdcustomize.message.model.MessageBiz;

public class MainPresenter extends BasePresenter<IMainView> {

    private MessageBiz mMessageBiz = new MessageBiz();

    public void getMessageStatus() {
        mMessageBiz.getMessageStatus(new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    // The status is passed on unparsed, and the view decides what it means.
                    getView().onGetMessageStatus(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
