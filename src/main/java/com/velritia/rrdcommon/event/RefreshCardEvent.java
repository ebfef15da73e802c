package com.velritia.rrdcommon.event;

/**
 * 银行卡列表已变化，重新读取
 */
public class RefreshCardEvent extends BaseEvent {
}
