/*
 * Holds one value, VerifiedMoney, which is kept as a String, so any numeric use needs parsing
 * first.
 */
package com.lordelia.tlhongdou.ui.menu.model.bean;

public class AuthenPayNumDateBean {

    private String VerifiedMoney;

    public String getVerifiedMoney() {
        return VerifiedMoney;
    }

    public void setVerifiedMoney(String VerifiedMoney) {
        this.VerifiedMoney = VerifiedMoney;
    }
}
