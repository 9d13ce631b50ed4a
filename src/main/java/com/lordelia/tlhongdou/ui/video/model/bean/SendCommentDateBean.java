/*
 * The count is a String, like VideoDateBean's comments field.
 */
package com.lordelia.tlhongdou.ui.video.model.bean;

/**
 * 发表评论后视频的评论数
 */
public class SendCommentDateBean {

    private String comments;

    public String getComments() {
        return comments;
    }
}
