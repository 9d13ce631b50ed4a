/*
 * Declares the network operations behind the user-info screens: paged notice, comment and like
 * lists, nickname and signature updates, image upload, and one user's released and collected video
 * lists. Each method takes the calling Activity and a listener and returns nothing. Results arrive
 * later through that listener, so a caller must keep the listener usable after the call returns.
 */
package com.lordelia.tlhongdou.ui.userinfo.model;

import android.app.Activity;

import com.lordelia.tlhongdou.ui.minefragment.listener.GetCollectListener;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetCommentListener;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetCommentZanListener;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetNoticeListListener;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetReleaseVideoListener;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetUpLoadImageListener;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetUpdateNickListener;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetUpdateSignListener;

import java.io.File;

public interface NoticeModel {
    void handlerNoticeList(Activity activity, int pageSize, int pageIndex, String newsType, GetNoticeListListener listListener);

    void handlerCommentZan(Activity activity, int page, GetCommentZanListener listener);

    void handlerUpdateNick(Activity activity, String nickName, GetUpdateNickListener listener);

    void handlerUpLoadimg(Activity activity, File file, GetUpLoadImageListener listener);

    void handlerComment(Activity activity, int page, GetCommentListener listener);

    /**
     * The page and uid values together select which page of which user's videos is fetched.
     */
    void handlerRelaseVideo(Activity activity, int page, int uid, GetReleaseVideoListener listener);

    void handlerCollectVideo(Activity activity, int page, int uid, GetCollectListener listener);

    void handlerUpdateSign(Activity activity, String signature, GetUpdateSignListener listener);
}
