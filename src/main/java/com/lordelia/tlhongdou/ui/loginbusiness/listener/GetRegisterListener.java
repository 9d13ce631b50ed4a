/*
 * Callback that receives the parsed register response, whose data type carries no fields.
 */
package com.lordelia.tlhongdou.ui.loginbusiness.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.loginbusiness.bean.RegisterUserBean;

public interface GetRegisterListener {
    void GetRegisterSuccess(EvcResponse<RegisterUserBean> registerUserBean);
}
