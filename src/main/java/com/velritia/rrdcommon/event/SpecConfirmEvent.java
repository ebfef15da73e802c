package com.velritia.rrdcommon.event;

/**
 * 规格已确认并加入购物车
 */
public class SpecConfirmEvent extends BaseEvent {
}
