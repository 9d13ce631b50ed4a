/*
 * Callback pair for a request returning VideoDateBean data: one method takes the successful
 * LzyResponse, the other signals failure without details.
 */
package com.lordelia.tlhongdou.ui.video.listener;

import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.ui.video.model.bean.VideoDateBean;

public interface GetVideoListListener {
    void GetVideoListSuccess(LzyResponse<VideoDateBean> response);

    void GetVideoListError();
}
