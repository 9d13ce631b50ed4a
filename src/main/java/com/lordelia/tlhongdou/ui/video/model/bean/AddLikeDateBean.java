/*
 * likes is an int count here, while the video beans keep likes as a String.
 */
package com.lordelia.tlhongdou.ui.video.model.bean;

/**
 * 点赞/取消点赞后的点赞数和状态
 */
public class AddLikeDateBean {

    private int likes;
    private String islike;

    public int getLikes() {
        return likes;
    }

    public String getIslike() {
        return islike;
    }
}
