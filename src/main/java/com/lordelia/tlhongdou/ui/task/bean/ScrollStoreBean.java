/*
 * Carries an int receive flag together with a list of nested entries. Each entry describes one
 * offer through audit fields (creator, modifier and their times), identifiers, double amounts and
 * several int settings. All members are plain fields behind getters and setters, with no
 * validation and no derived values. Unset ints and doubles read 0, and unset references read null.
 */
package com.lordelia.tlhongdou.ui.task.bean;

public class ScrollStoreBean {

    /**
     * IsReceive is an int, not a boolean, so any number is accepted and returned unchanged.
     * Callers decide which values count as received.
     */
    private int IsReceive;
    /**
     * getList returns this stored reference itself, so edits through it change the bean. It reads
     * null until setList runs.
     */
    private java.util.List<ListBean> List;


    public int getIsReceive() {
        return IsReceive;
    }

    public void setIsReceive(int IsReceive) {
        this.IsReceive = IsReceive;
    }

    public java.util.List<ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ListBean> List) {
        this.List = List;
    }

    /**
     * Static nested entry type, creatable without an outer ScrollStoreBean. It shares its simple
     * name with the entry types of other beans here, so it must be referred to as
     * ScrollStoreBean.ListBean outside this class.
     */
    public static class ListBean {

        private String CreateTime;
        private String CreateUserName;
        private String CreateUserOID;
        /**
         * DayCount, TotalCount, InvestCount and Contribution are doubles, so decimal amounts may
         * not be exact; compare them with a tolerance rather than with ==.
         */
        private double DayCount;
        private int ID;
        private boolean IsDeleted;
        private String ModifyTime;
        private String ModifyUserName;
        private String ModifyUserOID;
        private String OID;
        private double TotalCount;
        private double InvestCount;
        private String InvestName;
        private int InvestCycle;
        /**
         * MaxInvestCycle is a String while InvestCycle is an int, so comparing the two needs the
         * String parsed first. A parse such as Integer.parseInt throws on null or non-numeric
         * text.
         */
        private String MaxInvestCycle;
        private int MaxBuyCount;
        private double Contribution;
        private int Grade;
        private int IsOpen;

        public String getMaxInvestCycle() {
            return MaxInvestCycle;
        }

        public void setMaxInvestCycle(String maxInvestCycle) {
            MaxInvestCycle = maxInvestCycle;
        }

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
         * Named isIsDeleted by the bean rule of prefixing is to the field name IsDeleted.
         * Introspection by that rule therefore reports a property called isDeleted.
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

        public String getInvestName() {
            return InvestName;
        }

        public void setInvestName(String InvestName) {
            this.InvestName = InvestName;
        }


        public double getInvestCount() {
            return InvestCount;
        }

        public void setInvestCount(int investCount) {
            InvestCount = investCount;
        }

        public double getDayCount() {
            return DayCount;
        }

        public void setDayCount(double DayCount) {
            this.DayCount = DayCount;
        }

        public double getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getInvestCycle() {
            return InvestCycle;
        }

        public void setInvestCycle(int investCycle) {
            InvestCycle = investCycle;
        }

        public double getContribution() {
            return Contribution;
        }

        public void setContribution(int contribution) {
            Contribution = contribution;
        }

        public int getMaxBuyCount() {
            return MaxBuyCount;
        }

        public void setMaxBuyCount(int maxBuyCount) {
            MaxBuyCount = maxBuyCount;
        }

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int grade) {
            Grade = grade;
        }

        /**
         * Grade and IsOpen have no range checks; any int set here comes back unchanged from the
         * getter.
         */
        public int getIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(int isOpen) {
            IsOpen = isOpen;
        }
    }
}
