/*
 * Shows a toast through ToastView with AppManager.mContext, so callers need no Context of their
 * own.
 */
package com.lordelia.tlhongdou.utils;

import com.lordelia.tlhongdou.manager.AppManager;
import com.lordelia.tlhongdou.view.ToastView;

/**
 * 常用工具
 */
public class CommonUtil {

    /**
     * 用应用的 Context 弹出提示
     */
    public static void showToast(String msg) {
        ToastView.showMessage(msg, AppManager.mContext);
    }
}
