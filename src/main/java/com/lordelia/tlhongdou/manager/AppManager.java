/*
 * Application subclass that runs at process start. It stores itself as the global Context and
 * initializes preferences, the OkGo HTTP client and the ad SDK manager, keeping the client setup
 * and the manager in static fields.
 */
package com.lordelia.tlhongdou.manager;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lordelia.common.utils.SpUtil;
import com.lzy.okgo.OkGo;

/**
 * 应用的 Application：保存全局 Context，初始化 SpUtil、OkGo 和广告 SDK
 */
public class AppManager extends Application {

    public static Context mContext;
    public static TTAdManager ttAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // 必须在第一次用到 Constants 之前：它的静态字段会读 SpUtil
        SpUtil.init(this);
        OkGo.getInstance().init(this);
        ttAdManager = TTAdSdk.getAdManager();
    }
}
