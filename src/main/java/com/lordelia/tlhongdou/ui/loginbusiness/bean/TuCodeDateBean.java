/*
 * Holds the image address of a picture code and the EnCode string paired with it; both are plain
 * strings with getters and setters.
 */
package com.lordelia.tlhongdou.ui.loginbusiness.bean;

/**
 * 图形验证码：图片地址和对应的秘钥（登录、获取短信验证码时回传 EnCode）
 */
public class TuCodeDateBean {

    /**
     * ImageUrl : http://.../captcha.png
     * EnCode : a1b2c3
     */

    private String ImageUrl;
    private String EnCode;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getEnCode() {
        return EnCode;
    }

    public void setEnCode(String EnCode) {
        this.EnCode = EnCode;
    }
}
