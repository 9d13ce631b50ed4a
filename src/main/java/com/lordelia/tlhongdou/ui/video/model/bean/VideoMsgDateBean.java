/*
 * Wraps a comment-list response in three levels: code and msg give the result, info holds
 * commentlist, and each CommentlistBean has the text, the time, and the commenter's name and
 * avatar.
 */
package com.lordelia.tlhongdou.ui.video.model.bean;

import java.util.List;

/**
 * 视频的评论列表
 */
public class VideoMsgDateBean {

    private int code;
    private String msg;
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * Null until set, like every object field in these classes.
         */
        private List<CommentlistBean> commentlist;

        public List<CommentlistBean> getCommentlist() {
            return commentlist;
        }

        public static class CommentlistBean {
            private String content;
            private String datetime;
            private UserinfoBean userinfo;

            public String getContent() {
                return content;
            }

            public String getDatetime() {
                return datetime;
            }

            public UserinfoBean getUserinfo() {
                return userinfo;
            }

            /**
             * Only HeadIcon and NiName are kept; this nested UserinfoBean is unrelated to the
             * UserinfoBean classes of the other beans.
             */
            public static class UserinfoBean {
                private String HeadIcon;
                private String NiName;

                public String getHeadIcon() {
                    return HeadIcon;
                }

                public String getNiName() {
                    return NiName;
                }
            }
        }
    }
}
