/*
 * Wraps one private SharedPreferences file as a process-wide singleton for reading and writing
 * string and boolean values. init must run before getInstance, which otherwise throws. Each setter
 * writes with apply, so the new value can be read back at once while the disk write finishes in
 * the background.
 */
package com.lordelia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的单例封装（token、MemberOID、记住的账号密码等）。
 * 必须先在 Application 里 {@link #init(Context)}，之后才能 {@link #getInstance()}：
 * manager.Constants 的静态字段在类加载时就会读取它。
 */
public class SpUtil {

    private static final String SP_NAME = "sp_config";

    private static SpUtil instance;

    private final SharedPreferences sp;

    private SpUtil(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 在 Application.onCreate 里调用一次
     */
    public static void init(Context context) {
        // Calling it again builds a new wrapper over the same named file, so values saved earlier
        // are kept.
        instance = new SpUtil(context.getApplicationContext());
    }

    public static SpUtil getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SpUtil.init(Context) has not been called");
        }
        return instance;
    }

    /**
     * 没有保存过时返回 ""
     */
    public String getStringValue(String key) {
        return sp.getString(key, "");
    }

    public void setStringValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 false
     */
    public boolean getBooleanValue(String key) {
        return sp.getBoolean(key, false);
    }

    public void setBooleanValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
