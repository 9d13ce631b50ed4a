/*
 * Data holder for one user found by search. setIs_focus is its only setter, so the follow state is
 * the one field callers can change after parsing.
 */
package com.lordelia.tlhongdou.base;

/**
 * 搜索到的用户
 */
public class SearchBean {

    private String HeadIcon;
    private String NiName;
    private int ID;
    private StatBean stat;
    private int uid;
    private String OID;
    /**
     * SearchAdapter compares this value as a string with "1" to choose the followed label.
     */
    private String is_focus;

    public String getHeadIcon() {
        return HeadIcon;
    }

    public String getNiName() {
        return NiName;
    }

    public int getID() {
        return ID;
    }

    public StatBean getStat() {
        return stat;
    }

    public int getUid() {
        return uid;
    }

    public String getOID() {
        return OID;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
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
