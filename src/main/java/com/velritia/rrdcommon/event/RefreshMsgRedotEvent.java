package com.velritia.rrdcommon.event;

/**
 * 消息已读状态变化，首页重新获取消息提醒
 */
public class RefreshMsgRedotEvent {
}
