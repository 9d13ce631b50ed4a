/*
 * Success callback for handlerProperty, taking an EvcResponse that wraps the RechargeDateBean coin
 * and gold data.
 */
package com.lordelia.tlhongdou.ui.menu.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.menu.model.bean.RechargeDateBean;

public interface GetHongDouListener {
    void GetHongDouSuccess(EvcResponse<RechargeDateBean> response);
}
