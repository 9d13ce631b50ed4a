/*
 * Single-method callback for the picture-code response, so a lambda or method reference can
 * implement it.
 */
package com.lordelia.tlhongdou.ui.loginbusiness.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.loginbusiness.bean.TuCodeDateBean;

/**
 * 图形验证码返回（FindPsdActivity 以方法引用传入）
 */
@FunctionalInterface
public interface GetTuCodeListener {
    void GetTuCodeSuccess(EvcResponse<TuCodeDateBean> tuCodeDateBean);
}
