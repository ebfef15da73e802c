package com.velritia.rrdcommon.event;

/**
 * 微信支付结果
 */
public class WeChatPayResultEvent extends BaseEvent {
}
