/*
 * Receives the EvcResponse of AuthenticationBean that TaskListImpl.handlerAuthentica gets when its
 * request succeeds.
 */
package com.lordelia.tlhongdou.ui.task.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.task.bean.AuthenticationBean;

public interface GetAuthenticaListener {
    void GetAuthenticaSuccess(EvcResponse<AuthenticationBean> dateBeans);
}
