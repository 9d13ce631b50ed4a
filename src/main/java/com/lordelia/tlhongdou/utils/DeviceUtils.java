/*
 * One static method returns an id from the system settings, or else from a private preferences
 * file that it writes once.
 */
package com.lordelia.tlhongdou.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.lordelia.tlhongdou.manager.AppManager;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtils {

    private static final String FILE_NAME = "device";
    private static final String KEY_UUID = "uuid";

    /**
     * 设备唯一标识（请求头 deviceNum）：ANDROID_ID；取不到时生成一个 UUID 保存下来，之后一直用它
     */
    public static String getUniqueId(Context context) {
        if (context == null) {
            // A null context falls back to the application context held by AppManager.
            context = AppManager.mContext;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        if (TextUtils.isEmpty(uuid)) {
            // Removing the dashes leaves 32 hex characters; apply writes asynchronously, and the
            // value lasts until app data is cleared.
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
