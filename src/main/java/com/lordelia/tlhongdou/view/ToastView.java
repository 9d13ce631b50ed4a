/*
 * Shows toasts with custom layouts through one static Toast that is created on first use and
 * shared by both display methods. Each call inflates a fresh view into it and sets its gravity.
 * showMessage uses the caller's context and a fixed offset, and showCustomMessage uses the
 * application context and can sit above a given view. showEmptyMessage is a conditional wrapper
 * around showMessage.
 */
package com.lordelia.tlhongdou.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lordelia.tlhongdou.manager.AppManager;
import com.tuoluo.weibu.R;

public class ToastView {

    private static Toast mToast;

    /**
     * toast 视图
     *
     * @param msg
     * @param context
     */
    public static void showMessage(String msg, Context context) {
        // The toast is created with whichever context arrives first. Later calls reuse it even
        // when they pass a different context.
        if (mToast == null) {
            mToast = new Toast(context);
        }
        View toastRoot = View.inflate(context, R.layout.item_toast_message, null);
        ((TextView) toastRoot.findViewById(R.id.tv_toast_item)).setText(msg);
        mToast.setView(toastRoot);
        // Sits 200 pixels above the bottom edge and stays for the long duration.
        mToast.setGravity(Gravity.BOTTOM, 0, 200);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * Shows msg only when data is null or empty. For example, data "" shows msg, while "abc" shows
     * nothing.
     */
    public static void showEmptyMessage(String data, String msg, Context context) {
        if (TextUtils.isEmpty(data)) {
            showMessage(msg, context);
        }
    }


    /**
     * toast 视图
     *
     * @param msg           消息内容
     * @param v             父布局
     */
    public static void showCustomMessage(String msg, View v) {
        // Uses AppManager.mContext rather than a caller's context, so the view can be null.
        if (mToast == null) {
            mToast = new Toast(AppManager.mContext);
        }
        View toastRoot = View.inflate(AppManager.mContext, R.layout.item_toast, null);
        ((TextView) toastRoot.findViewById(R.id.tv_toast_item)).setText(msg);
        mToast.setView(toastRoot);
        // Lifts the toast by the given view's height. For example, a 150-pixel bar gives an offset
        // of 150. A view not yet laid out reports 0. No duration is set here, so the shared toast
        // keeps the last duration given to it.
        if (v != null) {
            mToast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, v.getHeight());
        } else {
            mToast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        }
        mToast.show();
    }
}
