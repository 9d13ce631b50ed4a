package com.lordelia.tlhongdou.ui.loginbusiness.bean;

/**
 * 获取短信验证码的返回（Data 无内容，只看 IsSuccess / ErrorMsg）
 */
public class PhoneCodeDateBean {
}
