/*
 * Callback contract receiving the paged video list response for a release-video request.
 */
package com.lordelia.tlhongdou.ui.userinfo.listener;

import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.ui.minefragment.bean.MineVideoListDateBean;

public interface GetReleaseVideoListener {
    void GetReleaseVideoSuccess(LzyResponse<MineVideoListDateBean> response);
}
