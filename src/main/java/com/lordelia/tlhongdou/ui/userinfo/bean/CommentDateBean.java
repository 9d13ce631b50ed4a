/*
 * Describes one comment: the commenter's profile and follower counts, whether they are followed,
 * the text, the time and the video thumbnail. All fields are read-only here and are set only by
 * reflection, since there are no setters or constructors.
 */
package com.lordelia.tlhongdou.ui.userinfo.bean;

import java.util.List;

/**
 * 别人对我的视频的评论
 */
public class CommentDateBean {

    private UserinfoBean userinfo;
    private StatBean stat;
    /**
     * The follow state and addtime are kept as strings; no parsing is done in this class.
     */
    private String is_attention;
    private String content;
    private String addtime;
    /**
     * Elements are left as Object, so callers must cast or inspect them.
     */
    private List<Object> video;
    private String videothumb;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public StatBean getStat() {
        return stat;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public List<Object> getVideo() {
        return video;
    }

    public String getVideothumb() {
        return videothumb;
    }

    /**
     * ID is an int here; the same-named class in VideoDateBean holds it as a String.
     */
    public static class UserinfoBean {
        private String HeadIcon;
        private String NiName;
        private int ID;
        private String PopularizeLink;
        private String OID;

        public String getHeadIcon() {
            return HeadIcon;
        }

        public String getNiName() {
            return NiName;
        }

        public int getID() {
            return ID;
        }

        public String getPopularizeLink() {
            return PopularizeLink;
        }

        public String getOID() {
            return OID;
        }
    }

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
