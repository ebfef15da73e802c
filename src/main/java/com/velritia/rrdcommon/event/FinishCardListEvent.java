package com.velritia.rrdcommon.event;

/**
 * 关闭银行卡列表
 */
public class FinishCardListEvent extends BaseEvent {
}
