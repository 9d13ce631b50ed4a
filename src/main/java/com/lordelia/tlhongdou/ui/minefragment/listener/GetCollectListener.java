/*
 * Callback that receives the parsed server reply when a page of liked videos loads.
 */
package com.lordelia.tlhongdou.ui.minefragment.listener;

import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.ui.minefragment.bean.MineVideoListDateBean;

public interface GetCollectListener {
    void GetCollectSuccess(LzyResponse<MineVideoListDateBean> lzyResponse);
}
