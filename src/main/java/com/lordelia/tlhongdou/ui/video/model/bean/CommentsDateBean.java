/*
 * Immutable: both values are set once in the constructor, and the count is a String, the same type
 * as VideoDateBean's comments field.
 */
package com.lordelia.tlhongdou.ui.video.model.bean;

/**
 * EventBus 消息：某个视频的评论数变了
 */
public class CommentsDateBean {

    private int mVideoId;
    private String mCommentNum;

    public CommentsDateBean(int mVideoId, String mCommentNum) {
        this.mVideoId = mVideoId;
        this.mCommentNum = mCommentNum;
    }

    public int getmVideoId() {
        return mVideoId;
    }

    public String getmCommentNum() {
        return mCommentNum;
    }
}
