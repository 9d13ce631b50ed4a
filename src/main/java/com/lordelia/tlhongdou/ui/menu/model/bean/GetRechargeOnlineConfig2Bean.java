/*
 * Models a whole reply envelope: success flag, error code and message, timing fields, a redirect
 * value and a Data payload. Data carries the same three parts as RechargeDateBean (coin settings,
 * displayed balance, gold list), but its RechargeCoinsBean adds Min, Max and Radix. The nested
 * classes are separate types from RechargeDateBean's, so objects of one cannot be put into the
 * other's fields or lists. GetHongDouListener takes RechargeDateBean, not this type.
 */
package com.lordelia.tlhongdou.ui.menu.model.bean;

import java.util.List;

public class GetRechargeOnlineConfig2Bean {

    /**
     * IsSuccess is a primitive boolean, so an unset value reads as false rather than null.
     */
    private boolean IsSuccess;
    private DataBean Data;
    /**
     * RedirectUrl is typed Object, so any value can be stored; callers must check its runtime type
     * before using it as a String.
     */
    private Object RedirectUrl;
    /**
     * StartTime and EndTime are Strings and are never parsed here, so their format is whatever was
     * set.
     */
    private String StartTime;
    private String EndTime;
    /**
     * ErrorCode is an int and defaults to 0 when never set, so 0 alone cannot tell an unset code
     * from a code of 0.
     */
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * Times and RemoteIp are stored as given; Times defaults to 0.
     */
    private int Times;
    private String RemoteIp;

    /**
     * The getter is named isIsSuccess because the field name already starts with Is and the getter
     * adds another is prefix.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(Object RedirectUrl) {
        this.RedirectUrl = RedirectUrl;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getTimes() {
        return Times;
    }

    public void setTimes(int Times) {
        this.Times = Times;
    }

    public String getRemoteIp() {
        return RemoteIp;
    }

    public void setRemoteIp(String RemoteIp) {
        this.RemoteIp = RemoteIp;
    }

    /**
     * Data is null until set, so callers reading getData().getRechargeCoins() need a null check on
     * getData() first.
     */
    public static class DataBean {

        private RechargeCoinsBean RechargeCoins;
        private ShowCoinsBean ShowCoins;
        private List<GoldListBean> GoldList;

        public RechargeCoinsBean getRechargeCoins() {
            return RechargeCoins;
        }

        public void setRechargeCoins(RechargeCoinsBean RechargeCoins) {
            this.RechargeCoins = RechargeCoins;
        }

        public ShowCoinsBean getShowCoins() {
            return ShowCoins;
        }

        public void setShowCoins(ShowCoinsBean ShowCoins) {
            this.ShowCoins = ShowCoins;
        }

        public List<GoldListBean> getGoldList() {
            return GoldList;
        }

        public void setGoldList(List<GoldListBean> GoldList) {
            this.GoldList = GoldList;
        }

        /**
         * Min, Max and Radix are doubles with no checks between them; nothing stops Min from being
         * above Max, and each reads 0.0 when unset.
         */
        public static class RechargeCoinsBean {

            private String CoinOID;
            private String CoinName;
            private double UnitPrice;
            /**
             * Switch is a legal field name because Java keywords are case-sensitive and only
             * lower-case switch is reserved.
             */
            private boolean Switch;
            private double Min;
            private double Max;
            private double Radix;

            public String getCoinOID() {
                return CoinOID;
            }

            public void setCoinOID(String CoinOID) {
                this.CoinOID = CoinOID;
            }

            public String getCoinName() {
                return CoinName;
            }

            public void setCoinName(String CoinName) {
                this.CoinName = CoinName;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public boolean isSwitch() {
                return Switch;
            }

            public void setSwitch(boolean Switch) {
                this.Switch = Switch;
            }

            public double getMin() {
                return Min;
            }

            public void setMin(double Min) {
                this.Min = Min;
            }

            public double getMax() {
                return Max;
            }

            public void setMax(double Max) {
                this.Max = Max;
            }

            public double getRadix() {
                return Radix;
            }

            public void setRadix(double Radix) {
                this.Radix = Radix;
            }
        }

        /**
         * Pairs a CoinName with a double Balance; an unset balance reads as 0.0.
         */
        public static class ShowCoinsBean {

            private String CoinName;
            private double Balance;

            public String getCoinName() {
                return CoinName;
            }

            public void setCoinName(String CoinName) {
                this.CoinName = CoinName;
            }

            public double getBalance() {
                return Balance;
            }

            public void setBalance(double Balance) {
                this.Balance = Balance;
            }
        }

        /**
         * Each entry holds one double Gold; the list keeps whatever order and duplicates it was
         * given.
         */
        public static class GoldListBean {

            private double Gold;

            public double getGold() {
                return Gold;
            }

            public void setGold(double Gold) {
                this.Gold = Gold;
            }
        }
    }
}
