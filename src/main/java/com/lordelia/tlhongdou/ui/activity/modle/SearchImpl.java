/*
 * Implements SearchModle with two OkGo requests. JsonCallback parses each JSON body by its
 * declared envelope type, and onSuccess passes the body to the listener unchanged, leaving success
 * checks to the caller. The version check is a GET with token and AppRq headers. The user search
 * posts the keyword and page number with a token and a device id.
 */
package com.lordelia.tlhongdou.ui.activity.modle;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.base.SearchBean;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.activity.bean.UpdateVersion;
import com.lordelia.tlhongdou.ui.activity.listener.GetSearchListener;
import com.lordelia.tlhongdou.ui.activity.listener.UpdateVersionListener;
import com.lordelia.tlhongdou.utils.DeviceUtils;

public class SearchImpl implements SearchModle {

    @Override
    public void handlerVersion(Activity activity, UpdateVersionListener listener) {
        OkGo.<EvcResponse<UpdateVersion>>get(Constants.UPDATE_VERSION)
                .headers("token", Constants.TOKEN)
                .headers("AppRq", Constants.BASE_APPRQ)
                .execute(new JsonCallback<EvcResponse<UpdateVersion>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<UpdateVersion>> response) {
                        // The listener is not called on HTTP or parse errors, which JsonCallback
                        // only logs.
                        listener.UpdateVersionSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerSearch(String content, Activity activity, int page, GetSearchListener listener) {
        // This header name differs in case from the version request's "token", but HTTP header
        // names are case-insensitive.
        OkGo.<LzyResponse<SearchBean>>post(Constants.SEARCH)
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("keyword", content)
                .params("p", page)
                .execute(new JsonCallback<LzyResponse<SearchBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<SearchBean>> response) {
                        listener.GetSearchSuccess(response.body());
                    }
                });
    }
}
