/*
 * Passes a type code to BaseEvent and keeps the search text unchanged for subscribers to read.
 */
package com.velritia.rrdcommon.event;

/**
 * 搜索商品，0 为按 content 搜索
 */
public class SearchGoodsEvent extends BaseEvent {

    private String content;

    public SearchGoodsEvent(int eventType, String content) {
        super(eventType);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
