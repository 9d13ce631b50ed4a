/*
 * Callback that receives a UserTastInfo result on success; it has no failure method.
 */
package com.lordelia.tlhongdou.ui.video.listener;

import com.lordelia.tlhongdou.http.model.UserTastInfo;

public interface GetUserTaskListener {
    void GetUserTaskSuccess(UserTastInfo response);
}
