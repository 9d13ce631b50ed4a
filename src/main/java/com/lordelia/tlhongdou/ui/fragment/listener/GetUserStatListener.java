/*
 * Callback contract that receives the LzyResponse of user statistics once the stat request
 * succeeds.
 */
package com.lordelia.tlhongdou.ui.fragment.listener;

import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UserStatDateBean;

public interface GetUserStatListener {
    void GetUserStatSuccess(LzyResponse<UserStatDateBean> response);
}
