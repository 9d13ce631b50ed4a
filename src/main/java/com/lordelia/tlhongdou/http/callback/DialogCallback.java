/*
 * Adds a modal progress dialog to JsonCallback. Each callback instance creates its own dialog,
 * shows it when the request starts and dismisses it when the request finishes.
 */
package com.lordelia.tlhongdou.http.callback;

import android.app.Activity;

import com.lordelia.tlhongdou.view.CustomProgressDialog;
import com.lzy.okgo.request.base.Request;

/**
 * 请求期间显示加载框的 JsonCallback：onStart 显示，onFinish 关闭（页面正在关闭时不再操作对话框）
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private final Activity activity;
    private final CustomProgressDialog dialog;

    public DialogCallback(Activity activity) {
        super(activity);
        this.activity = activity;
        dialog = new CustomProgressDialog(activity, "请求中...");
        // Touches outside the dialog do not close it while the request runs.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // The isFinishing check avoids showing a window for an activity that is closing.
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
