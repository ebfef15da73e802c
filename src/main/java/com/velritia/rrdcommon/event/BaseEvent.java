/*
 * Base for the event classes, holding one int type fixed at construction; the no-argument
 * constructor leaves it 0.
 */
package com.velritia.rrdcommon.event;

/**
 * 事件基类，eventType 区分同类事件
 */
public class BaseEvent {

    private int eventType;

    public BaseEvent() {
    }

    public BaseEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
