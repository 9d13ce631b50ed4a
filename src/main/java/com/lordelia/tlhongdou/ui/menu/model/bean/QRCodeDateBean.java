/*
 * Holds the three values returned to GetQRCodeListener: ReferralLink, ReferrCode and a URL kept in
 * qRCodeUrl. Each is a plain String with a getter and setter, and any one of them reads as null
 * until set.
 */
package com.lordelia.tlhongdou.ui.menu.model.bean;

public class QRCodeDateBean {

    private String ReferralLink;

    /**
     * The accessors are named QRCodeUrl but work on the field qRCodeUrl declared further down;
     * field order has no effect on these methods.
     */
    public String getQRCodeUrl() {
        return qRCodeUrl;
    }

    public void setQRCodeUrl(String qRCodeUrl) {
        this.qRCodeUrl = qRCodeUrl;
    }

    private String qRCodeUrl;
    private String ReferrCode;

    public String getReferralLink() {
        return ReferralLink;
    }

    public void setReferralLink(String ReferralLink) {
        this.ReferralLink = ReferralLink;
    }

    public String getReferrCode() {
        return ReferrCode;
    }

    public void setReferrCode(String ReferrCode) {
        this.ReferrCode = ReferrCode;
    }
}
