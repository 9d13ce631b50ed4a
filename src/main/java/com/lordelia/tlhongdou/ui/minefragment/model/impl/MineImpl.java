/*
 * Fetches pages of the user's own videos and of their liked videos from the server. Each request
 * carries the Token and device-number headers and passes the page number as parameter p. The
 * parsed reply body reaches the matching listener only from onSuccess, so callers hear nothing
 * when a request fails. The own-video request is a GET whose callback is given the activity, while
 * the liked-video request is a POST built with the callback's no-argument constructor.
 */
package com.lordelia.tlhongdou.ui.minefragment.model.impl;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.minefragment.bean.MineVideoListDateBean;
import com.lordelia.tlhongdou.ui.minefragment.listener.GetCollectListener;
import com.lordelia.tlhongdou.ui.minefragment.listener.GetMineVideoListener;
import com.lordelia.tlhongdou.ui.minefragment.model.MineModel;
import com.lordelia.tlhongdou.utils.DeviceUtils;

public class MineImpl implements MineModel {


    @Override
    public void handlerMineVideoList(Activity activity, int p, final GetMineVideoListener listener) {
        OkGo.<LzyResponse<MineVideoListDateBean>>get("http://203.0.113.10/api/user/getMyVideo")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("p", p)
                .execute(new JsonCallback<LzyResponse<MineVideoListDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<MineVideoListDateBean>> response) {

                        // The whole LzyResponse is passed on, so checking its code is left to the
                        // listener.
                        listener.GetMineVideoSuccess(response.body());
                    }

                });
    }

    @Override
    public void handlerCollectVideo(Activity activity,int p, final GetCollectListener listener) {
        OkGo.<LzyResponse<MineVideoListDateBean>>post("http://203.0.113.10/api/user/getLikeVideos")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("p", p)
                .execute(new JsonCallback<LzyResponse<MineVideoListDateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MineVideoListDateBean>> response) {
                        listener.GetCollectSuccess(response.body());
                    }
                });
    }

}
