/*
 * Carries a source flag fixed at construction and an optional nickname, which stays null unless
 * setNickName is called. Its base type stays 0.
 */
package com.velritia.rrdcommon.event;

/**
 * 用户信息已修改；fromProtocol 为 true 时来自网页协议（如申请推客）
 */
public class ModifyUserInfoEvent extends BaseEvent {

    private boolean fromProtocol;
    private String nickName;

    public ModifyUserInfoEvent(boolean fromProtocol) {
        this.fromProtocol = fromProtocol;
    }

    public boolean isFromProtocol() {
        return fromProtocol;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
