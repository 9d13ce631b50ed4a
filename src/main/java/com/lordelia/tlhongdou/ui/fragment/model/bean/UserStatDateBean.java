/*
 * Carries the three counts shown on the profile page (fans, followed users and friends), each an
 * int that defaults to 0.
 */
package com.lordelia.tlhongdou.ui.fragment.model.bean;

/**
 * 个人中心：粉丝、关注、好友数量
 */
public class UserStatDateBean {

    private int fans_count;
    private int focus_count;
    private int friends_count;

    public int getFans_count() {
        return fans_count;
    }

    public int getFocus_count() {
        return focus_count;
    }

    public int getFriends_count() {
        return friends_count;
    }
}
