/*
 * Callback that receives the raw response body of a friends list page.
 */
package com.lordelia.tlhongdou.ui.fan.listener;

import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.ui.fan.bean.FanListDateBean;

public interface GetFriendsListener {

    void GetFriendsSuccess(LzyResponse<FanListDateBean> fanListDateBeanLzyResponse);
}
