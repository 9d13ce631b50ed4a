/*
 * Runs the video screens' network requests with OkGo and passes each parsed response body to a
 * listener that the caller supplies. Three methods post to one API base, add a caller-given path,
 * and send a "Token" header and a device id from DeviceUtils. The two task methods call a second
 * service with a lowercase "token" header and a fixed "AppRq" header. Every request reads
 * Constants.TOKEN when it is made, and results arrive only through listener callbacks.
 */
package com.lordelia.tlhongdou.ui.video.model;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.http.callback.DialogCallback;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.http.model.UserTastInfo;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;
import com.lordelia.tlhongdou.ui.minefragment.bean.MineVideoListDateBean;
import com.lordelia.tlhongdou.ui.video.listener.GetCenterCollectListener;
import com.lordelia.tlhongdou.ui.video.listener.GetTaskAwardListener;
import com.lordelia.tlhongdou.ui.video.listener.GetUserTaskListener;
import com.lordelia.tlhongdou.ui.video.listener.GetVideoListListener;
import com.lordelia.tlhongdou.ui.video.listener.GetVideoListener;
import com.lordelia.tlhongdou.ui.video.model.bean.VideoDateBean;
import com.lordelia.tlhongdou.utils.DeviceUtils;

public class VideoImpl implements VideoModel{

    @Override
    public void handlerVideoList(String url, Activity context, int page, GetVideoListListener listListener) {
        // The url is appended unchanged to the base, so callers pass only the endpoint path; page
        // goes out as the form parameter "p".
        OkGo.<LzyResponse<VideoDateBean>>post("http://203.0.113.10/api/"+url)
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(context))
                .params("p",page)
                .execute(new JsonCallback<LzyResponse<VideoDateBean>>(context) {
                    @Override
                    public void onSuccess(Response<LzyResponse<VideoDateBean>> response) {
                        // The whole LzyResponse wrapper is forwarded, so the listener must read
                        // its status and data itself.
                        listListener.GetVideoListSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<LzyResponse<VideoDateBean>> response) {
                        // No response details are passed on, so the listener cannot tell one
                        // failure cause from another.
                        listListener.GetVideoListError();
                    }
                });
    }

    @Override
    public void handlerUserTask(Activity context, GetUserTaskListener listener) {
        // This service expects the header name "token" in lowercase and the extra "AppRq" header,
        // unlike the "Token" header used by the other requests.
        OkGo.<UserTastInfo>get("http://203.0.113.11/QT/InvestF/GetTask")
                .headers("token",Constants.TOKEN)
                .headers("AppRq","1")
                .execute(new JsonCallback<UserTastInfo>(context) {
                    @Override
                    public void onSuccess(Response<UserTastInfo> response) {
                        // Only onSuccess is overridden, so the listener is called just for
                        // successful responses.
                        listener.GetUserTaskSuccess(response.body());
                    }


                });
    }

    @Override
    public void handlerTaskAward(Activity context, GetTaskAwardListener listener) {
        // "Second" is sent as 1 on every call, whatever the caller's state.
        OkGo.<EvcResponse<EmptyDateBean>>post("http://203.0.113.11/QT/InvestF/BrowseVideo")
                .headers("token",Constants.TOKEN)
                .headers("AppRq","1")
                .params("Second",1)
                .execute(new JsonCallback<EvcResponse<EmptyDateBean>>(context) {
                    @Override
                    public void onSuccess(Response<EvcResponse<EmptyDateBean>> response) {
                        // As above, the listener hears only of success and gets the raw
                        // EvcResponse wrapper.
                        listener.GetTaskAwardSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerVideo(Activity context, String url, int page, int uid, GetVideoListener listener) {
        // DialogCallback is used instead of JsonCallback, and the user's uid is sent together with
        // the page number "p".
        OkGo.<LzyResponse<MineVideoListDateBean>>post("http://203.0.113.10/api/"+url)
                .headers("Token",Constants.TOKEN)
                .headers("deviceNum",DeviceUtils.getUniqueId(context))
                .params("uid",uid)
                .params("p",page)
                .execute(new DialogCallback<LzyResponse<MineVideoListDateBean>>(context) {
                    @Override
                    public void onSuccess(Response<LzyResponse<MineVideoListDateBean>> response) {
                        listener.GetVideoSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerCenter(Activity context, String url, int page, GetCenterCollectListener listener) {
        // Same request shape as handlerVideo but without a uid, so the server decides whose
        // collection to return from the token and device headers.
        OkGo.<LzyResponse<MineVideoListDateBean>>post("http://203.0.113.10/api/"+url)
                .headers("Token",Constants.TOKEN)
                .headers("deviceNum",DeviceUtils.getUniqueId(context))
                .params("p",page)
                .execute(new DialogCallback<LzyResponse<MineVideoListDateBean>>(context) {
                    @Override
                    public void onSuccess(Response<LzyResponse<MineVideoListDateBean>> response) {
                        listener.GetCenterSuccess(response.body());
                    }
                });
    }
}
