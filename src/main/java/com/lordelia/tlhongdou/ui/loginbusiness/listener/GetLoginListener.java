/*
 * Callback that receives the parsed login response after a login request completes.
 */
package com.lordelia.tlhongdou.ui.loginbusiness.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.loginbusiness.bean.LoginDateBean;

public interface GetLoginListener {
    void GetLoginSuccess(EvcResponse<LoginDateBean> dateBean);
}
