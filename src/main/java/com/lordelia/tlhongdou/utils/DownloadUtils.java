/*
 * Each call to downloadVideo starts one HttpUtils download and reports the end through a toast.
 */
package com.lordelia.tlhongdou.utils;

import android.content.Context;
import android.os.Environment;

import com.lordelia.tlhongdou.http.DownloadCallbackListener;
import com.lordelia.tlhongdou.http.HttpUtils;

import java.io.File;

import okhttp3.Call;

/**
 * 用 HttpUtils 下载文件（视频、新版本安装包）到公共 Download 目录，结束时提示保存成功或失败
 */
public class DownloadUtils {

    private final Context context;

    public DownloadUtils(Context context) {
        // Only the application context is kept, so a pending download does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * @param url  下载地址
     * @param name 保存的文件名（Download 目录下）
     */
    public void downloadVideo(String url, String name) {
        // Every file goes to the shared Downloads directory and name sets the file name, so a
        // repeated name targets the same path.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        HttpUtils.getInstance().download(context, url, dir, name, new DownloadCallbackListener() {
            @Override
            public void onResponse(File response) {
                CommonUtil.showToast("已保存到 " + response.getPath());
            }

            @Override
            public void onError(Call call) {
                CommonUtil.showToast("保存失败");
            }

            @Override
            public void onProgress(float progress, long total, int id) {
            }
        });
    }
}
