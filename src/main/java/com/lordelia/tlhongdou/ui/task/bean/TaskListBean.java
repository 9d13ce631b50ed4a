/*
 * Holds one page of records in the same shape as the member page bean: six int paging counters
 * plus a list of nested ListBean entries. Each entry describes one record through audit fields,
 * member and gold identifiers, an invested amount, a rebate ratio, a per-payment rebate amount,
 * counts of total and already-paid rebates, and invest and refund times. It also holds a numeric
 * status with its text name and an untyped content field. The bean computes nothing and enforces
 * no relation between its values.
 */
package com.lordelia.tlhongdou.ui.task.bean;

public class TaskListBean {

    /**
     * The counters are stored exactly as set. A page with PageSize 10 and TotalItemCount 25 does
     * not get TotalPageCount 3, or StartItemIndex and EndItemIndex, unless a caller assigns them.
     */
    private int CurrentPageIndex;
    private int EndItemIndex;
    private int PageSize;
    private int StartItemIndex;
    private int TotalItemCount;
    private int TotalPageCount;
    /**
     * getList returns this exact reference and may return null; edits through the returned list
     * change the bean itself.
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
     * Static nested entry type, creatable without an outer TaskListBean. Outside this class it
     * must be written TaskListBean.ListBean to keep it apart from the same-named types in the
     * other beans.
     */
    public static class ListBean {

        private String CreateTime;
        private String CreateUserOID;
        private String CreateUserName;
        private String ModifyTime;
        private String ModifyUserOID;
        private String ModifyUserName;
        /**
         * IsDeleted and ISJS are the only booleans here. Flags such as IsGift and IsUp are ints
         * that accept any number.
         */
        private boolean IsDeleted;
        private int ID;
        private String OID;
        private String Code;
        private String MemberOID;
        private String MemberName;
        private String GoldOID;
        private String GoldName;
        /**
         * InvestAmount, RebateRatio, RebateAmountOne and RebateAmountTotal are separate stored
         * values, and none is derived from the others. With RebateAmountOne 5.0 and
         * RebateCountTotal 4, RebateAmountTotal stays 0.0 until it is set to 20.0 explicitly.
         */
        private double InvestAmount;
        private double RebateRatio;
        private double RebateAmountOne;
        /**
         * RebateCountAlready is not checked against RebateCountTotal, so a value above the total
         * is kept. A remaining count worked out as total minus already can then go negative; for
         * example 3 minus 5 gives -2.
         */
        private int RebateCountTotal;
        private int RebateCountAlready;
        private double RebateAmountTotal;
        /**
         * InvestTime and RefundTime are kept as raw Strings, so any ordering or date arithmetic
         * needs a parse first, and that parse can fail on unexpected text or null.
         */
        private String InvestTime;
        private String RefundTime;
        /**
         * Status and StatusName are set independently, so the text is not guaranteed to describe
         * the number.
         */
        private int Status;
        private String StatusName;
        /**
         * JsonContent is typed Object, so whatever value is assigned is kept as is. Readers must
         * check its runtime type before casting.
         */
        private Object JsonContent;
        /**
         * Under the bean naming rule, a name whose first two letters are both capitals keeps its
         * case. The getter isISJS is therefore seen as a property named ISJS, not iSJS.
         */
        private boolean ISJS;
        private String InvestOID;
        private String InvestName;
        private int InvestGrade;
        private int IsGift;
        private int IsUp;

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
         * Named isIsDeleted by the bean rule for boolean getters, so introspection reports the
         * property as isDeleted.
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

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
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

        public String getGoldOID() {
            return GoldOID;
        }

        public void setGoldOID(String GoldOID) {
            this.GoldOID = GoldOID;
        }

        public String getGoldName() {
            return GoldName;
        }

        public void setGoldName(String GoldName) {
            this.GoldName = GoldName;
        }

        public double getInvestAmount() {
            return InvestAmount;
        }

        public void setInvestAmount(int InvestAmount) {
            this.InvestAmount = InvestAmount;
        }

        public double getRebateRatio() {
            return RebateRatio;
        }

        public void setRebateRatio(int RebateRatio) {
            this.RebateRatio = RebateRatio;
        }

        public double getRebateAmountOne() {
            return RebateAmountOne;
        }

        public void setRebateAmountOne(double rebateAmountOne) {
            RebateAmountOne = rebateAmountOne;
        }

        public int getRebateCountTotal() {
            return RebateCountTotal;
        }

        public void setRebateCountTotal(int RebateCountTotal) {
            this.RebateCountTotal = RebateCountTotal;
        }

        public int getRebateCountAlready() {
            return RebateCountAlready;
        }

        public void setRebateCountAlready(int RebateCountAlready) {
            this.RebateCountAlready = RebateCountAlready;
        }

        public double getRebateAmountTotal() {
            return RebateAmountTotal;
        }

        public void setRebateAmountTotal(double rebateAmountTotal) {
            RebateAmountTotal = rebateAmountTotal;
        }

        public String getInvestTime() {
            return InvestTime;
        }

        public void setInvestTime(String InvestTime) {
            this.InvestTime = InvestTime;
        }

        public String getRefundTime() {
            return RefundTime;
        }

        public void setRefundTime(String RefundTime) {
            this.RefundTime = RefundTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public Object getJsonContent() {
            return JsonContent;
        }

        public void setJsonContent(Object JsonContent) {
            this.JsonContent = JsonContent;
        }

        public boolean isISJS() {
            return ISJS;
        }

        public void setISJS(boolean ISJS) {
            this.ISJS = ISJS;
        }

        public String getInvestOID() {
            return InvestOID;
        }

        public void setInvestOID(String InvestOID) {
            this.InvestOID = InvestOID;
        }

        public String getInvestName() {
            return InvestName;
        }

        public void setInvestName(String InvestName) {
            this.InvestName = InvestName;
        }

        public int getInvestGrade() {
            return InvestGrade;
        }

        public void setInvestGrade(int InvestGrade) {
            this.InvestGrade = InvestGrade;
        }

        public int getIsGift() {
            return IsGift;
        }

        public void setIsGift(int IsGift) {
            this.IsGift = IsGift;
        }

        public int getIsUp() {
            return IsUp;
        }

        public void setIsUp(int IsUp) {
            this.IsUp = IsUp;
        }
    }
}
