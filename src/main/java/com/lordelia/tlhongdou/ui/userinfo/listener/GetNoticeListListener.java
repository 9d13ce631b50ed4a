/*
 * Callback contract handed the parsed notice list response, wrapped in EvcResponse, on success.
 */
package com.lordelia.tlhongdou.ui.userinfo.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.userinfo.bean.NoticeListBean;

public interface GetNoticeListListener {
    void GetNoticeListSuccess(EvcResponse<NoticeListBean> response);
}
