package com.velritia.rrdcommon.event;

/**
 * 需要退出登录
 */
public class LogoutEvent {
}
