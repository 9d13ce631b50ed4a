/*
 * Callback contract that receives the parsed EvcResponse carrying member details after a user-info
 * request succeeds.
 */
package com.lordelia.tlhongdou.ui.fragment.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UserInfoDateBean;

public interface GetUserInfoListener {
    void GetUserInfoSuccess(EvcResponse<UserInfoDateBean> response);
}
