/*
 * Callback contract through which the login-password change request delivers its parsed
 * EvcResponse.
 */
package com.lordelia.tlhongdou.ui.fragment.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;

public interface GetUpdateLoginPsdListener {
    void GetUpDateLoginPsdSuccess(EvcResponse<EmptyDateBean> response);
}
