/*
 * Declares the five asynchronous video requests of the model layer. Each one takes an Activity and
 * a listener and returns nothing, so results reach callers only through listener callbacks.
 */
package com.lordelia.tlhongdou.ui.video.model;

import android.app.Activity;

import com.lordelia.tlhongdou.ui.video.listener.GetCenterCollectListener;
import com.lordelia.tlhongdou.ui.video.listener.GetTaskAwardListener;
import com.lordelia.tlhongdou.ui.video.listener.GetUserTaskListener;
import com.lordelia.tlhongdou.ui.video.listener.GetVideoListListener;
import com.lordelia.tlhongdou.ui.video.listener.GetVideoListener;

/**
 * Where a url is given, it is an endpoint path that the implementation appends to its base
 * address. The page value selects which page of results to fetch.
 */
public interface VideoModel {
    /**
     * 请求首页视频列表数据
     */
    void handlerVideoList(String url,Activity context,int page,GetVideoListListener listListener);


    /**
     * 请求用户任务状态，剩余观看次数，时长
     * @param context
     * @param listener
     */
    void handlerUserTask(Activity context,GetUserTaskListener listener);

    /**
     * 请求用户任务奖励
     * @param context
     * @param listener
     */
    void handlerTaskAward(Activity context,GetTaskAwardListener listener);

    /**
     * 请求用户发布视频
     * @param url
     * @param uid
     */
    void handlerVideo(Activity context,String url,int page,int uid,GetVideoListener listener);

    /**
     * 请求用户收藏视频
     * @param url
     */
    void handlerCenter(Activity context,String url,int page,GetCenterCollectListener listener);
}
