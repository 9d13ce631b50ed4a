/*
 * Immutable event that carries a single string set in its constructor.
 */
package com.lordelia.tlhongdou.http.model;

/**
 * EventBus 消息：切换页面、刷新等通知，内容由发送方约定（"0"、"1"、"2"、"ok"）
 */
public class SendMessagesEvent {

    private String sendContent;

    public SendMessagesEvent(String sendContent) {
        this.sendContent = sendContent;
    }

    public String getSendContent() {
        return sendContent;
    }
}
