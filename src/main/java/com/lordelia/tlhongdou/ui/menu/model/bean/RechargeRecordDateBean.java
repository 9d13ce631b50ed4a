/*
 * Holds one page of recharge records for GetRechargeRecordListener, with paging totals alongside
 * the page's list. The paging fields mix types: TotalPageCount, TotalItemCount and
 * CurrentPageIndex are ints, while StartItemIndex, EndItemIndex and PageSize are Strings. Each
 * ListBean is one balance change, with its amounts kept as Strings.
 */
package com.lordelia.tlhongdou.ui.menu.model.bean;

import java.util.List;

public class RechargeRecordDateBean {

    private int TotalPageCount;
    private int TotalItemCount;
    /**
     * StartItemIndex, EndItemIndex and PageSize must be parsed before any arithmetic;
     * Integer.parseInt("20") gives 20, but a null or non-numeric value throws
     * NumberFormatException.
     */
    private String StartItemIndex;
    private String EndItemIndex;
    /**
     * PageSize is a String, while PropertyModel.handlerRechargeRecord takes pageSize as an int, so
     * comparing the request with the reply needs a conversion.
     */
    private String PageSize;
    /**
     * The int counters default to 0 when unset; a page with TotalPageCount 0 therefore looks the
     * same as an unset bean.
     */
    private int CurrentPageIndex;
    /**
     * The field and setter parameter are both named List like their type; Java keeps type and
     * variable names apart, so this compiles.
     */
    private List<ListBean> List;

    public int getTotalPageCount() {
        return TotalPageCount;
    }

    public void setTotalPageCount(int TotalPageCount) {
        this.TotalPageCount = TotalPageCount;
    }

    public int getTotalItemCount() {
        return TotalItemCount;
    }

    public void setTotalItemCount(int TotalItemCount) {
        this.TotalItemCount = TotalItemCount;
    }

    public String getStartItemIndex() {
        return StartItemIndex;
    }

    public void setStartItemIndex(String StartItemIndex) {
        this.StartItemIndex = StartItemIndex;
    }

    public String getEndItemIndex() {
        return EndItemIndex;
    }

    public void setEndItemIndex(String EndItemIndex) {
        this.EndItemIndex = EndItemIndex;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String PageSize) {
        this.PageSize = PageSize;
    }

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int CurrentPageIndex) {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Every field is a String, including ChangMoney and AfterMoney, so totals over a page need
     * each value parsed first; ChangeTime is likewise not parsed as a date.
     */
    public static class ListBean {

        private String OrderDetialOID;
        private String Remark;
        private String ChangeTime;
        private String GoldName;
        private String ChangMoney;
        private String AfterMoney;
        private String OrderType;

        public String getOrderDetialOID() {
            return OrderDetialOID;
        }

        public void setOrderDetialOID(String OrderDetialOID) {
            this.OrderDetialOID = OrderDetialOID;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getChangeTime() {
            return ChangeTime;
        }

        public void setChangeTime(String ChangeTime) {
            this.ChangeTime = ChangeTime;
        }

        public String getGoldName() {
            return GoldName;
        }

        public void setGoldName(String GoldName) {
            this.GoldName = GoldName;
        }

        public String getChangMoney() {
            return ChangMoney;
        }

        public void setChangMoney(String ChangMoney) {
            this.ChangMoney = ChangMoney;
        }

        public String getAfterMoney() {
            return AfterMoney;
        }

        public void setAfterMoney(String AfterMoney) {
            this.AfterMoney = AfterMoney;
        }

        public String getOrderType() {
            return OrderType;
        }

        public void setOrderType(String OrderType) {
            this.OrderType = OrderType;
        }
    }
}
