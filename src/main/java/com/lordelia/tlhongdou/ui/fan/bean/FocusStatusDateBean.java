/*
 * Holds the code and message returned when following or unfollowing a user.
 */
package com.lordelia.tlhongdou.ui.fan.bean;

/**
 * 关注/取消关注的返回
 */
public class FocusStatusDateBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
