/*
 * Carries one video entry: ids, title, href, thumbnail, like and comment counts as strings, the
 * like and follow flags, and the author's avatar and OID.
 */
package com.lordelia.tlhongdou.ui.minefragment.bean;

/**
 * 用户发布/收藏的视频
 */
public class MineVideoListDateBean {

    private int id;
    private int uid;
    private String title;
    private String href;
    private String thumb;
    private String likes;
    private String comments;
    private String islike;
    private String isattent;
    private UserinfoBean userinfo;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLikes() {
        return likes;
    }

    /**
     * likes and islike are the only mutable fields, so a like toggle can be shown on the list item
     * without reloading it; every other field has no setter or constructor and is filled only by
     * reflection.
     */
    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getComments() {
        return comments;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getIsattent() {
        return isattent;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class UserinfoBean {
        private String HeadIcon;
        private String OID;

        public String getHeadIcon() {
            return HeadIcon;
        }

        public String getOID() {
            return OID;
        }
    }
}
