/*
 * Declares the three user requests that UserImpl carries out; each takes the calling Activity and
 * reports its parsed response back through the matching listener instead of returning a value.
 */
package com.lordelia.tlhongdou.ui.fragment.model;

import android.app.Activity;

import com.lordelia.tlhongdou.ui.fragment.listener.GetUpdateLoginPsdListener;
import com.lordelia.tlhongdou.ui.fragment.listener.GetUserInfoListener;
import com.lordelia.tlhongdou.ui.fragment.listener.GetUserStatListener;

public interface UserModel {
    void handlerUserStat(Activity activity, GetUserStatListener listener);
    void handlerUserInfo(Activity activity, GetUserInfoListener listener);
    void handlerUpdateLoginPsd (Activity activity,String newPsd,String conNewPsd,String verificationCode,String url,GetUpdateLoginPsdListener listener);

}
