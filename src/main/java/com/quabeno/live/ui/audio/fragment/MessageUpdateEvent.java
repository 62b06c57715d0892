package com.quabeno.live.ui.audio.fragment;

/**
 * 消息更新事件类
 */
public class MessageUpdateEvent {
}
