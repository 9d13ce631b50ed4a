/*
 * Single success callback that receives an LzyResponse of MineVideoListDateBean; it has the same
 * shape as GetCenterCollectListener and no error method.
 */
package com.lordelia.tlhongdou.ui.video.listener;

import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.ui.minefragment.bean.MineVideoListDateBean;

public interface GetVideoListener {
    void GetVideoSuccess(LzyResponse<MineVideoListDateBean> mineVideoListDateBeanLzyResponse);
}
