/*
 * Receives the EvcResponse of ScrollStoreBean when TaskListImpl.handlerScrollStore's request
 * succeeds.
 */
package com.lordelia.tlhongdou.ui.task.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.task.bean.ScrollStoreBean;

public interface GetScrollTaskListener {
    void GetScrollSuccess(EvcResponse<ScrollStoreBean> dateBeans);
}
