// Stand-in for the AppUpdate library (com.open.hule.library): shows the update text in an androidx
// AlertDialog; confirming hands the download url to Android's DownloadManager. A forced update
// gives a dialog that can't be cancelled and has no cancel button; silent mode downloads at once.
package com.open.hule.library.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.open.hule.library.entity.AppUpdate;

public class UpdateManager {

    private static final String TAG = "UpdateManager";

    public void startUpdate(final Activity activity, final AppUpdate update) {
        if (update.isSilentMode()) {
            download(activity, update);
            return;
        }
        boolean force = update.getForceUpdate() != 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(update.getUpdateInfo())
                .setCancelable(!force)
                .setPositiveButton("立即更新", (dialog, which) -> download(activity, update));
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(Activity activity, AppUpdate update) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(update.getNewVersionUrl()))
                    .setTitle("新版本下载")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot download " + update.getNewVersionUrl(), e);
        }
    }
}
