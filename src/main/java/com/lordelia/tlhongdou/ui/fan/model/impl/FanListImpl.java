package com.lordelia.tlhongdou.ui.fan.model.impl;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fan.bean.FanListDateBean;
import com.lordelia.tlhongdou.ui.fan.listener.GetFanListListener;
import com.lordelia.tlhongdou.ui.fan.listener.GetFocusListener;
import com.lordelia.tlhongdou.ui.fan.listener.GetFriendsListener;
import com.lordelia.tlhongdou.ui.fan.model.FanListModel;
import com.lordelia.tlhongdou.utils.DeviceUtils;

/**
 * Implements the list loading with three OkGo GET requests that differ only in endpoint and
 * callback. Each request sends the page as parameter p, the Token header and a deviceNum header
 * built from the activity. The response is parsed by a JsonCallback bound to the activity. On
 * success, the whole response body is handed to the listener without checking its code, so callers
 * must inspect the code and data themselves. This class adds no error path, so listeners hear only
 * about successful responses.
 */
public class FanListImpl implements FanListModel {

    @Override
    public void handlerFanList(Activity activity, int page,final GetFanListListener listListener) {
        OkGo.<LzyResponse<FanListDateBean>>get("http://203.0.113.10/api/user/getFansList")
                .params("p",page)
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .execute(new JsonCallback<LzyResponse<FanListDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<FanListDateBean>> response) {
                        // The listener is called from the callback, not from this method, so it
                        // fires after handlerFanList has returned.
                        listListener.GetFanListSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerFocusList(Activity activity,int page,final GetFocusListener focusListener) {
        // Same request shape as the fan list, aimed at the followed list endpoint.
        OkGo.<LzyResponse<FanListDateBean>>get("http://203.0.113.10/api/user/getFollowsList")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("p",page)
                .execute(new JsonCallback<LzyResponse<FanListDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<FanListDateBean>> response) {
                        focusListener.GetFocusListSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerFriends(Activity activity,int page,final GetFriendsListener friendsListener) {
        // Same request shape again, aimed at the friends list endpoint.
        OkGo.<LzyResponse<FanListDateBean>>get("http://203.0.113.10/api/user/getFriendsList")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("p",page)
                .execute(new JsonCallback<LzyResponse<FanListDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<FanListDateBean>> response) {
                        friendsListener.GetFriendsSuccess(response.body());
                    }
                });
    }
}
