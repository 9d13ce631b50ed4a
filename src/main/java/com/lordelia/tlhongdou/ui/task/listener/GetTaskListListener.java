/*
 * Receives the EvcResponse of TaskListBean when TaskListImpl.handlerTaskList's paged request
 * succeeds.
 */
package com.lordelia.tlhongdou.ui.task.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.task.bean.TaskListBean;

public interface GetTaskListListener {
   void GetTaskListSuccess(EvcResponse<TaskListBean> dateBean);
}
