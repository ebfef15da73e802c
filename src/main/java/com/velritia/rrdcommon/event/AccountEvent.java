/*
 * Account event that only forwards its type code to BaseEvent.
 */
package com.velritia.rrdcommon.event;

/**
 * 账号信息更新，0 为已获取最新账号信息
 */
public class AccountEvent extends BaseEvent {

    public AccountEvent(int eventType) {
        super(eventType);
    }
}
