package com.lordelia.tlhongdou.ui.loginbusiness.bean;

/**
 * 注册的返回（Data 无内容，只看 IsSuccess / ErrorMsg）
 */
public class RegisterUserBean {
}
