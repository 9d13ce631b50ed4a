/*
 * Callback contract that receives the parsed comment-like list response after a successful
 * request.
 */
package com.lordelia.tlhongdou.ui.userinfo.listener;

import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.ui.userinfo.bean.CommentZanDateBean;

public interface GetCommentZanListener {
    void GetCommentZanSuccess(LzyResponse<CommentZanDateBean> response);
}
