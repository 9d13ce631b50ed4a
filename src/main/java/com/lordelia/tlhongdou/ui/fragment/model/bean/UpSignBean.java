/*
 * Carries one newSign string, set at construction and replaceable afterwards through its setter.
 */
package com.lordelia.tlhongdou.ui.fragment.model.bean;

public class UpSignBean {
    private String newSign;

    public UpSignBean(String newSign) {
        this.newSign = newSign;
    }

    public String getNewSign() {
        return newSign;
    }

    public void setNewSign(String newSign) {
        this.newSign = newSign;
    }
}
