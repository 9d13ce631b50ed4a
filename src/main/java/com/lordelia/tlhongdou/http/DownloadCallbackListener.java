/*
 * Callbacks that HttpUtils.download invokes with download progress, the finished file or the
 * failed call.
 */
package com.lordelia.tlhongdou.http;

import java.io.File;

import okhttp3.Call;

/**
 * 作用：
 * （文件）下载 时候的回调
 */
public interface DownloadCallbackListener {
    public void onResponse(File response);

    public void onError(Call call);

    public void onProgress(float progress, long total, int id);
}
