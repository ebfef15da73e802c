/*
 * Only forwards its type code to BaseEvent and carries no other data.
 */
package com.velritia.rrdcommon.event;

/**
 * 规格选择变化，0 为重新读取所选货品
 */
public class SpecEvent extends BaseEvent {

    public SpecEvent(int eventType) {
        super(eventType);
    }
}
