/*
 * Holds one page of notices as plain data: six paging counters plus a list of ListBean entries,
 * each with authorship, timestamps kept as strings, text fields, counters and flags. Every getter
 * and setter reads or writes a single field with no checks and no derived values, so nothing keeps
 * the counters consistent with each other or with the list size. A field that is never set keeps
 * the Java default: 0 for ints, false for booleans, and null for strings, the list and
 * JsonContent.
 */
package com.lordelia.tlhongdou.ui.userinfo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paging envelope for a notice list; it and its entries are Serializable so a page can travel in
 * a Bundle or Intent.
 */
public class NoticeListBean implements Serializable {
    /**
     * No serialVersionUID is declared here or in ListBean, so Java derives one from the class
     * shape. Adding, removing or retyping a field changes it, and bytes serialized before the
     * change no longer read back.
     */
    private int CurrentPageIndex;
    private int EndItemIndex;
    private int PageSize;
    /**
     * Start, end and total counts are stored exactly as set, and none is derived from PageSize or
     * CurrentPageIndex.
     */
    private int StartItemIndex;
    private int TotalItemCount;
    /**
     * Nothing checks this against TotalItemCount and PageSize: with 45 items at 20 per page it
     * holds whatever value was set, not necessarily 3.
     */
    private int TotalPageCount;
    /**
     * This field shares its name with java.util.List. In type positions List still means the
     * interface, but a bare List in expression position inside this class, such as List.of(...),
     * resolves to this field. It is null until setList runs.
     */
    private List<ListBean> List;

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

    /**
     * Returns the stored reference itself, so changes made through it show in this bean; it is
     * null when never set.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * This must be Serializable too, because serializing a NoticeListBean writes each element of
     * List; a single non-serializable element makes writeObject fail with
     * NotSerializableException.
     */
    public static class ListBean implements Serializable {
        /**
         * Time fields are raw strings; this class does no parsing or format checking on them.
         */
        private String CreateTime;
        private String CreateUserOID;
        private String CreateUserName;
        private String ModifyTime;
        private String ModifyUserOID;
        private String ModifyUserName;
        private boolean IsDeleted;
        /**
         * An unset ID reads as 0, the same as an ID that was set to 0.
         */
        private int ID;
        private String OID;
        private String Title;
        private String Summary;
        private String CoverUrl;
        private String Description;
        /**
         * Typed Object, so it takes any value; serializing the enclosing bean throws
         * NotSerializableException if the value held here is not Serializable.
         */
        private Object JsonContent;
        private int SortOrder;
        private String NewsType;
        private boolean IsAudit;
        private String Author;
        /**
         * Counters are plain ints set from outside; nothing here increments them or rejects
         * negatives.
         */
        private int ClickedCount;
        private int PraiseCount;
        private String Tag;
        private String ReleaseTime;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateUserOID() {
            return CreateUserOID;
        }

        public void setCreateUserOID(String CreateUserOID) {
            this.CreateUserOID = CreateUserOID;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String CreateUserName) {
            this.CreateUserName = CreateUserName;
        }

        public String getModifyTime() {
            return ModifyTime;
        }

        public void setModifyTime(String ModifyTime) {
            this.ModifyTime = ModifyTime;
        }

        public String getModifyUserOID() {
            return ModifyUserOID;
        }

        public void setModifyUserOID(String ModifyUserOID) {
            this.ModifyUserOID = ModifyUserOID;
        }

        public String getModifyUserName() {
            return ModifyUserName;
        }

        public void setModifyUserName(String ModifyUserName) {
            this.ModifyUserName = ModifyUserName;
        }

        /**
         * Boolean getters keep the Is prefix of the field name, which gives isIsDeleted and
         * isIsAudit.
         */
        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getOID() {
            return OID;
        }

        public void setOID(String OID) {
            this.OID = OID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public void setCoverUrl(String CoverUrl) {
            this.CoverUrl = CoverUrl;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public Object getJsonContent() {
            return JsonContent;
        }

        public void setJsonContent(Object JsonContent) {
            this.JsonContent = JsonContent;
        }

        public int getSortOrder() {
            return SortOrder;
        }

        public void setSortOrder(int SortOrder) {
            this.SortOrder = SortOrder;
        }

        public String getNewsType() {
            return NewsType;
        }

        public void setNewsType(String NewsType) {
            this.NewsType = NewsType;
        }

        public boolean isIsAudit() {
            return IsAudit;
        }

        public void setIsAudit(boolean IsAudit) {
            this.IsAudit = IsAudit;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public int getClickedCount() {
            return ClickedCount;
        }

        public void setClickedCount(int ClickedCount) {
            this.ClickedCount = ClickedCount;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int PraiseCount) {
            this.PraiseCount = PraiseCount;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        public String getReleaseTime() {
            return ReleaseTime;
        }

        public void setReleaseTime(String ReleaseTime) {
            this.ReleaseTime = ReleaseTime;
        }
    }
}
