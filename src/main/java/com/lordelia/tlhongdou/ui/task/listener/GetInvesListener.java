/*
 * Receives the EvcResponse of EmptyDateBean when TaskListImpl.handlerGetInvest's POST request
 * succeeds.
 */
package com.lordelia.tlhongdou.ui.task.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;

public interface GetInvesListener {
    void GetInvesSuccess(EvcResponse<EmptyDateBean> emptyDateBeans);
}
