package com.lordelia.tlhongdou.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.lordelia.tlhongdou.manager.AppManager;

/**
 * 常用工具
 */
public class CommonUtil {

    /**
     * 用应用的 Context 弹出提示，空消息不显示
     */
    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg) || AppManager.mContext == null) {
            return;
        }
        Toast.makeText(AppManager.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
