/*
 * One feed video with its author's profile and follower counts. likes, comments, islike and
 * isattent have setters so the same item can be changed in place; the rest are read-only and set
 * only by reflection. watch has a setter but no getter in this class.
 */
package com.lordelia.tlhongdou.ui.video.model.bean;

/**
 * 首页视频
 */
public class VideoDateBean {

    private int id;
    private int uid;
    private String title;
    private String href;
    private String thumb;
    /**
     * Counts and flags are Strings, so any arithmetic on them needs parsing by the caller.
     */
    private String likes;
    private String comments;
    private String islike;
    /**
     * This class does not interpret the islike and isattent values.
     */
    private String isattent;
    private UserinfoBean userinfo;
    private StatBean stat;
    /**
     * 本地标记：是否已看完
     */
    private boolean watch;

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

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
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

    public void setIsattent(String isattent) {
        this.isattent = isattent;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public StatBean getStat() {
        return stat;
    }

    public void setWatch(boolean watch) {
        this.watch = watch;
    }

    /**
     * ID is a String here, unlike the int ID in the comment beans' UserinfoBean.
     */
    public static class UserinfoBean {
        private String HeadIcon;
        private String OID;
        private String NiName;
        private String ID;
        private String PopularizeLink;

        public String getHeadIcon() {
            return HeadIcon;
        }

        public String getOID() {
            return OID;
        }

        public String getNiName() {
            return NiName;
        }

        public String getID() {
            return ID;
        }

        public String getPopularizeLink() {
            return PopularizeLink;
        }
    }

    /**
     * Counts are ints and read as 0 when never set.
     */
    public static class StatBean {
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
}
