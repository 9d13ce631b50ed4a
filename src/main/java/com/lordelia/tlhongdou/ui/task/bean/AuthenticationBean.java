/*
 * Holds one page of member records: six int counters describe where the page sits within a larger
 * result and how big it is, and a list of nested ListBean entries carries the records themselves.
 * Every member is a plain field behind a getter and setter, so nothing is computed or checked. The
 * counters are stored exactly as set and are not kept consistent with each other or with the list
 * size. Before any setter runs, the ints read 0 and the list reads null.
 */
package com.lordelia.tlhongdou.ui.task.bean;

public class AuthenticationBean {

    /**
     * The counters are independent, so nothing ties them together: with PageSize 20 and
     * TotalItemCount 45, TotalPageCount stays 0 until a caller sets it to 3.
     */
    private int CurrentPageIndex;
    private int EndItemIndex;
    private int PageSize;
    private int StartItemIndex;
    private int TotalItemCount;
    private int TotalPageCount;
    /**
     * getList returns this same reference, so changes made through the returned list change the
     * bean's contents. Callers should allow for null when nothing has set it.
     */
    private java.util.List<ListBean> List;

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int CurrentPageIndex) {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    public int getEndItemIndex() {
        return EndItemIndex;
    }

    public void setEndItemIndex(int EndItemIndex) {
        this.EndItemIndex = EndItemIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getStartItemIndex() {
        return StartItemIndex;
    }

    public void setStartItemIndex(int StartItemIndex) {
        this.StartItemIndex = StartItemIndex;
    }

    public int getTotalItemCount() {
        return TotalItemCount;
    }

    public void setTotalItemCount(int TotalItemCount) {
        this.TotalItemCount = TotalItemCount;
    }

    public int getTotalPageCount() {
        return TotalPageCount;
    }

    public void setTotalPageCount(int TotalPageCount) {
        this.TotalPageCount = TotalPageCount;
    }

    public java.util.List<ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ListBean> List) {
        this.List = List;
    }

    /**
     * Static nested type, so an entry can be created without an outer AuthenticationBean. It is a
     * different type from the ListBean classes nested in the other beans of this package, so code
     * elsewhere needs the outer class name to pick the right one.
     */
    public static class ListBean {

        /**
         * ActivedTime and ZSXM are typed Object, so they accept any value, and readers must check
         * the runtime type before casting.
         */
        private Object ActivedTime;
        private String HeadIcon;
        /**
         * IsRZ is a String rather than a boolean, so code that tests it must compare text, and it
         * may be null.
         */
        private String IsRZ;
        private String Name;
        private String NiName;
        /**
         * The count and performance fields are ints that read 0 both when unset and when set to
         * zero, so the bean cannot tell those two cases apart.
         */
        private int RecommendNumber;
        private String RegisterTime;
        private String RoleOID;
        private int TeamNumber;
        private int TeamPerformance;
        private String Tel;
        private Object ZSXM;
        private String ActualName;
        private int SelfPerformance;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getHeadIcon() {
            return HeadIcon;
        }

        public void setHeadIcon(String headIcon) {
            HeadIcon = headIcon;
        }

        public String getNiName() {
            return NiName;
        }

        public void setNiName(String niName) {
            NiName = niName;
        }

        public Object getZSXM() {
            return ZSXM;
        }

        public void setZSXM(Object ZSXM) {
            this.ZSXM = ZSXM;
        }

        public String getRoleOID() {
            return RoleOID;
        }

        public void setRoleOID(String roleOID) {
            RoleOID = roleOID;
        }

        public String getIsRZ() {
            return IsRZ;
        }

        public void setIsRZ(String IsRZ) {
            this.IsRZ = IsRZ;
        }

        public String getActualName() {
            return ActualName;
        }

        public void setActualName(String actualName) {
            ActualName = actualName;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public int getRecommendNumber() {
            return RecommendNumber;
        }

        public void setRecommendNumber(int RecommendNumber) {
            this.RecommendNumber = RecommendNumber;
        }

        public int getTeamNumber() {
            return TeamNumber;
        }

        public void setTeamNumber(int TeamNumber) {
            this.TeamNumber = TeamNumber;
        }

        public String getRegisterTime() {
            return RegisterTime;
        }

        public void setRegisterTime(String RegisterTime) {
            this.RegisterTime = RegisterTime;
        }

        public Object getActivedTime() {
            return ActivedTime;
        }

        public void setActivedTime(Object ActivedTime) {
            this.ActivedTime = ActivedTime;
        }

        public int getTeamPerformance() {
            return TeamPerformance;
        }

        public void setTeamPerformance(int TeamPerformance) {
            this.TeamPerformance = TeamPerformance;
        }

        public int getSelfPerformance() {
            return SelfPerformance;
        }

        public void setSelfPerformance(int selfPerformance) {
            SelfPerformance = selfPerformance;
        }
    }
}
