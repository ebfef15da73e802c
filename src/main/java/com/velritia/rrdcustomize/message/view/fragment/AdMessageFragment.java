/*
 * Same list and tap handling as the remind list, but fetching type ad.
 */
package com.velritia.rrdcustomize.message.view.fragment;

/**
 * 消息（活动、通知）列表
 */
public class AdMessageFragment extends RemindMessageFragment {

    @Override
    protected String getType() {
        return "ad";
    }
}
