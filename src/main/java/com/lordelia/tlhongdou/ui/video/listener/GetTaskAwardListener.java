/*
 * Callback for a successful request, receiving an EvcResponse whose data type is EmptyDateBean.
 */
package com.lordelia.tlhongdou.ui.video.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;

public interface GetTaskAwardListener {
    void GetTaskAwardSuccess(EvcResponse<EmptyDateBean> response);
}
