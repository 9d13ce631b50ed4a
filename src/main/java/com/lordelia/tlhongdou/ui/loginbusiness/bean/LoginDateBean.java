/*
 * Carries the login result's token, member id and member name as strings, each with a getter and
 * setter, named like the keys in the sample response.
 */
package com.lordelia.tlhongdou.ui.loginbusiness.bean;

/**
 * 登录成功返回的用户信息
 */
public class LoginDateBean {

    /**
     * Token : 3f2a...
     * MemberOID : M10001
     * MemberName : 红豆小姐姐
     */

    private String Token;
    private String MemberOID;
    private String MemberName;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getMemberOID() {
        return MemberOID;
    }

    public void setMemberOID(String MemberOID) {
        this.MemberOID = MemberOID;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }
}
