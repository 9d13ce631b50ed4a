/*
 * Callback that receives the raw response body of a fan list page.
 */
package com.lordelia.tlhongdou.ui.fan.listener;

import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.ui.fan.bean.FanListDateBean;

public interface GetFanListListener {

    void GetFanListSuccess(LzyResponse<FanListDateBean> fanListDateBeanLzyResponse);
}
