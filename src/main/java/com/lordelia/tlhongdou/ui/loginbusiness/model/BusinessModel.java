package com.lordelia.tlhongdou.ui.loginbusiness.model;

import android.app.Activity;

import com.lordelia.tlhongdou.ui.loginbusiness.listener.GetLoginListener;
import com.lordelia.tlhongdou.ui.loginbusiness.listener.GetRegisterListener;
import com.lordelia.tlhongdou.ui.loginbusiness.listener.GetTuCodeListener;

/**
 * Login and registration requests. Results come back only through the listener, never as a return
 * value. handlerRegister takes no Activity, unlike the other two. Its password pairs are passed
 * through as given.
 */
public interface BusinessModel {

    /**
     * 获取图形验证码
     */
    void handlerCode(Activity activity, GetTuCodeListener listener);

    /**
     * 登录
     * @param phone  手机号
     * @param psd    登录密码
     * @param code   图形验证码
     * @param encode 图形验证码的秘钥
     */
    void handlerLogin(Activity activity, String phone, String psd, String code, String encode, GetLoginListener listener);

    /**
     * 注册
     * @param phone      手机号
     * @param tuCode     图形验证码
     * @param verifyCode 短信验证码
     * @param pwd1       登录密码
     * @param pwd2       确认登录密码
     * @param moneyPwd1  交易密码
     * @param moneyPwd2  确认交易密码
     * @param inviteCode 邀请码（可为空）
     */
    void handlerRegister(String phone, String tuCode, String verifyCode, String pwd1, String pwd2,
                         String moneyPwd1, String moneyPwd2, String inviteCode, GetRegisterListener listener);
}
