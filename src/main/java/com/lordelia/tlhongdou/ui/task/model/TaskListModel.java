/*
 * Declares the six task-screen requests a caller can start; each takes the calling Activity plus a
 * listener whose single success method later receives the reply. Implementations return before the
 * reply arrives, so results are only available inside the listener.
 */
package com.lordelia.tlhongdou.ui.task.model;

import android.app.Activity;

import com.lordelia.tlhongdou.ui.task.listener.GetAuthenticaListener;
import com.lordelia.tlhongdou.ui.task.listener.GetInvesListener;
import com.lordelia.tlhongdou.ui.task.listener.GetScrollTaskListener;
import com.lordelia.tlhongdou.ui.task.listener.GetTaskCompleteListener;
import com.lordelia.tlhongdou.ui.task.listener.GetTaskListListener;
import com.lordelia.tlhongdou.ui.task.listener.GetTeamInfoListener;

public interface TaskListModel {

    /**
     * state is sent as the Status filter and pIndex and pSize as the page number and page size;
     * TaskListImpl names the first int type.
     */
    void handlerTaskList(Activity activity, int state, int pIndex, int pSize, GetTaskListListener listener);

    void handlerScrollStore(Activity activity, GetScrollTaskListener listener);

    void handlerGetInvest(Activity activity, String oid, GetInvesListener listener);

    void handlerTeamInfo(Activity activity, GetTeamInfoListener listener);

    void handlerAuthentica(Activity activity, String verified, int pIndex, int pSize, GetAuthenticaListener listener);

    void handlerTaskComplete(Activity activity, GetTaskCompleteListener listener);
}
