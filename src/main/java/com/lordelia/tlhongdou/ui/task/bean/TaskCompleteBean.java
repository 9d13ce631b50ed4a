/*
 * Pairs a summary object with a list of per-record entries. InfoBean holds two video counts and a
 * gold total, and ListBean holds a creation time, member and news identifiers and a seconds count.
 * Both parts are plain fields read and written through accessors, and nothing in one is derived
 * from the other. Info and List read null until they are set.
 */
package com.lordelia.tlhongdou.ui.task.bean;

public class TaskCompleteBean {
    private InfoBean Info;
    /**
     * The list is returned as the same reference that was stored, so changes through it are seen
     * by every holder of this bean.
     */
    private java.util.List<ListBean> List;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public java.util.List<ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ListBean> List) {
        this.List = List;
    }

    public static class InfoBean {

        /**
         * BrowsevideoCount and myBrowsevideoCount are independent ints; neither is bounded by the
         * other. TotalGold is a double that is not computed from them.
         */
        private int BrowsevideoCount;
        private double TotalGold;
        private int myBrowsevideoCount;

        public int getBrowsevideoCount() {
            return BrowsevideoCount;
        }

        public void setBrowsevideoCount(int BrowsevideoCount) {
            this.BrowsevideoCount = BrowsevideoCount;
        }

        public int getMyBrowsevideoCount() {
            return myBrowsevideoCount;
        }

        public void setMyBrowsevideoCount(int myBrowsevideoCount) {
            this.myBrowsevideoCount = myBrowsevideoCount;
        }

        public double getTotalGold() {
            return TotalGold;
        }

        public void setTotalGold(double TotalGold) {
            this.TotalGold = TotalGold;
        }
    }

    /**
     * Static nested type, separate from the ListBean types in other beans of this package despite
     * the shared simple name.
     */
    public static class ListBean {

        private String CreateTime;
        private String MemberName;
        private String MemberOID;
        private String NewsOID;
        private String OID;
        /**
         * Second is an int with no range check, so zero or negative values are stored as given.
         */
        private int Second;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getOID() {
            return OID;
        }

        public void setOID(String OID) {
            this.OID = OID;
        }

        public String getMemberOID() {
            return MemberOID;
        }

        public void setMemberOID(String MemberOID) {
            this.MemberOID = MemberOID;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public String getNewsOID() {
            return NewsOID;
        }

        public void setNewsOID(String NewsOID) {
            this.NewsOID = NewsOID;
        }

        public int getSecond() {
            return Second;
        }

        public void setSecond(int Second) {
            this.Second = Second;
        }
    }
}
