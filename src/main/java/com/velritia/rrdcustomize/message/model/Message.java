/*
 * Holds one message as plain string fields with getters and setters. created_at and is_read keep
 * their snake_case names in both fields and accessors. The list compares is_read with "1" by
 * calling equals on the constant, so null or any other value shows as unread.
 */
package com.velritia.rrdcustomize.message.model;

/**
 * 消息
 */
public class Message {

    private String id;
    private String title;
    private String content;
    /**
     * Kept as text and shown unchanged after the content in the list.
     */
    private String created_at;
    /**
     * "1" 已读
     */
    private String is_read;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }
}
