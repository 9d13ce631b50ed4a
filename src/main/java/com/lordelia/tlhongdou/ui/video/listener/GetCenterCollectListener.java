/*
 * Callback through which a caller receives a successful response wrapping MineVideoListDateBean
 * data; it declares no error path.
 */
package com.lordelia.tlhongdou.ui.video.listener;

import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.ui.minefragment.bean.MineVideoListDateBean;

public interface GetCenterCollectListener {
    void GetCenterSuccess(LzyResponse<MineVideoListDateBean> mineVideoListDateBeanLzyResponse);
}
