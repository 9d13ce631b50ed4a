/*
 * Callback contract receiving the paged video list response for a collected-video request.
 */
package com.lordelia.tlhongdou.ui.userinfo.listener;

import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.ui.minefragment.bean.MineVideoListDateBean;

public interface GetCollectVideoListener {
    void GetCollectVideoSuccess(LzyResponse<MineVideoListDateBean> response);
}
