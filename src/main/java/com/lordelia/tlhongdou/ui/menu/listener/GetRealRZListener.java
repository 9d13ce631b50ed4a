/*
 * Success callback for handlerRealSuccess, taking an EvcResponse that wraps RealRZDateBean's form,
 * token and money.
 */
package com.lordelia.tlhongdou.ui.menu.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.menu.model.bean.RealRZDateBean;

public interface GetRealRZListener {
    void GetRealRZSuccess(EvcResponse<RealRZDateBean> response);
}
