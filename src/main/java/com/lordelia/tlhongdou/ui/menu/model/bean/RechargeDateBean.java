/*
 * Holds the coin data delivered to GetHongDouListener by handlerProperty: coin settings, the
 * balance to show and a list of gold values. It has the same shape as
 * GetRechargeOnlineConfig2Bean's Data, but its RechargeCoinsBean has no Min, Max or Radix, and its
 * nested classes are separate types. Object fields and the list are null until set.
 */
package com.lordelia.tlhongdou.ui.menu.model.bean;

import java.util.List;

public class RechargeDateBean {

    /**
     * Each of the three fields is independent; a reply can carry a RechargeCoins part while
     * ShowCoins or GoldList stays null.
     */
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
     * Holds a coin's CoinOID, CoinName, a double UnitPrice and a boolean Switch; unset primitives
     * read as 0.0 and false.
     */
    public static class RechargeCoinsBean {

        private String CoinOID;
        private String CoinName;
        private double UnitPrice;
        /**
         * Switch is a legal name since only lower-case switch is a Java keyword.
         */
        private boolean Switch;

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
    }

    /**
     * Each GoldListBean holds one double; a list such as 10.0, 50.0 is stored in the order set,
     * duplicates included.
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

    /**
     * CoinName and Balance describe the coin to display; Balance reads 0.0 when never set.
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
}
