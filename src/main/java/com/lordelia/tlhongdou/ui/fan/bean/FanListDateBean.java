/*
 * Data holder for one user in the fan, follow or friend lists. It carries profile fields, a status
 * string and a nested StatBean of fans, follow and friend counts. setStatus is its only setter, so
 * status is the one field callers can change after parsing.
 */
package com.lordelia.tlhongdou.ui.fan.bean;

/**
 * 粉丝/关注/好友列表的用户
 */
public class FanListDateBean {

    private String HeadIcon;
    private String NiName;
    private int ID;
    private String PopularizeLink;
    private StatBean stat;
    private int uid;
    private String status;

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

    public StatBean getStat() {
        return stat;
    }

    public int getUid() {
        return uid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
