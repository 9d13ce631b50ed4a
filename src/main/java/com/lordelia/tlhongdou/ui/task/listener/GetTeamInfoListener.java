/*
 * Receives the EvcResponse of TeamInfoBean when TaskListImpl.handlerTeamInfo's request succeeds.
 */
package com.lordelia.tlhongdou.ui.task.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.task.bean.TeamInfoBean;

public interface GetTeamInfoListener {
    void GetTeamInfoSuccess(EvcResponse<TeamInfoBean> dateBean);
}
