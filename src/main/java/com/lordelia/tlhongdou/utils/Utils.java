/*
 * Both getters read the app's own PackageInfo through AppManager.mContext and fall back to "" or 0
 * when it cannot be found.
 */
package com.lordelia.tlhongdou.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lordelia.tlhongdou.manager.AppManager;

/**
 * 应用版本信息
 */
public class Utils {

    /**
     * 版本名，取不到时返回 ""
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号，取不到时返回 0
     */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        try {
            // Flag 0 requests only the basic package fields, which is enough for versionName and
            // versionCode.
            return AppManager.mContext.getPackageManager()
                    .getPackageInfo(AppManager.mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
