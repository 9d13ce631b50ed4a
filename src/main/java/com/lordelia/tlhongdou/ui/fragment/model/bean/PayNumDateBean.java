/*
 * Holds a single VerifiedMoney string, exposed through a plain getter and setter pair.
 */
package com.lordelia.tlhongdou.ui.fragment.model.bean;

public class PayNumDateBean {
    private String VerifiedMoney;

    public String getVerifiedMoney() {
        return VerifiedMoney;
    }

    public void setVerifiedMoney(String verifiedMoney) {
        VerifiedMoney = verifiedMoney;
    }
}
