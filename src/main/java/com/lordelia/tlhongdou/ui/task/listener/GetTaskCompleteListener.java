/*
 * Receives the EvcResponse of TaskCompleteBean when TaskListImpl.handlerTaskComplete's request
 * succeeds.
 */
package com.lordelia.tlhongdou.ui.task.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.task.bean.TaskCompleteBean;

public interface GetTaskCompleteListener {
    void GetTaskCompleteSuccess(EvcResponse<TaskCompleteBean> dateBean);
}
