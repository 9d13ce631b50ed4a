/*
 * Success callback for handlerService, taking an EvcResponse that wraps the ServiceDateBean
 * contact details and flags.
 */
package com.lordelia.tlhongdou.ui.menu.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.menu.model.bean.ServiceDateBean;

public interface GetServiceListener {
    void GetServiceSuccess(EvcResponse<ServiceDateBean> response);
}
