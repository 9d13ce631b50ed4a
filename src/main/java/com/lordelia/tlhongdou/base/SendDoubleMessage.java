/*
 * Immutable event that pairs a follow status string with a list position, both fixed in the
 * constructor.
 */
package com.lordelia.tlhongdou.base;

/**
 * EventBus 消息：关注状态（"0" 取消关注 / "1" 已关注）和所在列表的位置
 */
public class SendDoubleMessage {

    private String status;
    private int position;

    public SendDoubleMessage(String status, int position) {
        this.status = status;
        this.position = position;
    }

    public String getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }
}
