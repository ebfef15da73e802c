package com.velritia.rrdcommon.event;

/**
 * 支付宝支付返回
 */
public class AlipayBackEvent extends BaseEvent {
}
