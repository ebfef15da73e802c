package com.velritia.rrdcommon.management.push;

/**
 * 收到推送消息（推送服务不在本应用内，由它发出）
 */
public class PushEvent {
}
