/*
 * Carries out the three user requests declared by UserModel with OkGo. Each method builds one
 * request with a Token header taken from Constants.TOKEN, executes it through a JsonCallback tied
 * to the given Activity, and hands response.body() to the listener. The calls return at once and
 * results arrive later in onSuccess. The listener is called only there, so every other outcome is
 * left to JsonCallback.
 */
package com.lordelia.tlhongdou.ui.fragment.model.impl;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;
import com.lordelia.tlhongdou.ui.fragment.listener.GetUpdateLoginPsdListener;
import com.lordelia.tlhongdou.ui.fragment.listener.GetUserInfoListener;
import com.lordelia.tlhongdou.ui.fragment.listener.GetUserStatListener;
import com.lordelia.tlhongdou.ui.fragment.model.UserModel;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UserStatDateBean;
import com.lordelia.tlhongdou.utils.DeviceUtils;

public class UserImpl implements UserModel {
    @Override
    public void handlerUserStat(Activity activity, GetUserStatListener listener) {
        // Only this request adds a deviceNum header, derived from the Activity by
        // DeviceUtils.getUniqueId, and it expects an LzyResponse wrapper rather than an
        // EvcResponse.
        OkGo.<LzyResponse<UserStatDateBean>>get("http://203.0.113.10/api/user/stat")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .execute(new JsonCallback<LzyResponse<UserStatDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserStatDateBean>> response) {
                        // The body is passed on without inspection, so the listener must check its
                        // success flag itself.
                        listener.GetUserStatSuccess(response.body());
                    }
                });

    }

    @Override
    public void handlerUserInfo(Activity activity, GetUserInfoListener listener) {

        // The AppRq header with value 1 is sent here and on the password change, but not on the
        // stat request.
        OkGo.<EvcResponse<UserInfoDateBean>>get("http://203.0.113.20/QT/MemberF/MemberView")
                .headers("AppRq", "1")
                .headers("Token", Constants.TOKEN)
                .execute(new JsonCallback<EvcResponse<UserInfoDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<UserInfoDateBean>> response) {
                        listener.GetUserInfoSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerUpdateLoginPsd(Activity activity, String newPsd, String conNewPsd,String verificationCode, String url, GetUpdateLoginPsdListener listener) {

        // The target url comes from the caller, so the same three form fields can be posted to
        // different endpoints. Any comparison of the two passwords happens outside this method.
        OkGo.<EvcResponse<EmptyDateBean>>post(url)
                .headers("Token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("NewPassword", newPsd)
                .params("ConNewPassword", conNewPsd)
                .params("VerificationCode", verificationCode)
                .execute(new JsonCallback<EvcResponse<EmptyDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<EmptyDateBean>> response) {
                        listener.GetUpDateLoginPsdSuccess(response.body());
                    }
                });
    }


}
