/*
 * Callback contract notified with the server's EvcResponse after a nickname update succeeds.
 */
package com.lordelia.tlhongdou.ui.userinfo.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;

public interface GetUpdateNickListener {
    void GetUpdateNickSuccess(EvcResponse<EmptyDateBean> response);
}
