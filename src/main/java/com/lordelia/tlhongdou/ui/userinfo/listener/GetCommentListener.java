/*
 * Callback contract that receives the parsed comment list response once the request succeeds.
 */
package com.lordelia.tlhongdou.ui.userinfo.listener;

import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.ui.userinfo.bean.CommentDateBean;

public interface GetCommentListener {
    void GetCommentSuccess(LzyResponse<CommentDateBean> response);

}
