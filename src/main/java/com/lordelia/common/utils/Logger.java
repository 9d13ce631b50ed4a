/*
 * Writes error-level messages to the Android log under one fixed tag.
 */
package com.lordelia.common.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
