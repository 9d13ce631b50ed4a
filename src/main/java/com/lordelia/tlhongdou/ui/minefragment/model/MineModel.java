/*
 * Contract for loading one page of the user's own videos or liked videos, each reply delivered
 * through its own listener callback.
 */
package com.lordelia.tlhongdou.ui.minefragment.model;

import android.app.Activity;

import com.lordelia.tlhongdou.ui.minefragment.listener.GetCollectListener;
import com.lordelia.tlhongdou.ui.minefragment.listener.GetMineVideoListener;

public interface MineModel {
    void handlerMineVideoList(Activity activity, int page, GetMineVideoListener listener);
    void handlerCollectVideo(Activity activity,int page, GetCollectListener listener);
}
