/*
 * Holds the reply to handlerRealSuccess: a PostForm string, a VerifiedToken string and a Money
 * amount. Money is a float, unlike the double amounts used by the recharge beans, so it keeps
 * fewer significant digits.
 */
package com.lordelia.tlhongdou.ui.menu.model.bean;

public class RealRZDateBean {

    private String PostForm;
    private String VerifiedToken;
    /**
     * Being a primitive float, Money reads as 0.0f when never set, not null.
     */
    private float Money;

    public float getMoney() {
        return Money;
    }

    public void setMoney(float Money) {
        this.Money = Money;
    }

    public String getVerifiedToken() {
        return VerifiedToken;
    }

    public void setVerifiedToken(String VerifiedToken) {
        this.VerifiedToken = VerifiedToken;
    }

    public String getPostForm() {
        return PostForm;
    }

    public void setPostForm(String PostForm) {
        this.PostForm = PostForm;
    }
}
