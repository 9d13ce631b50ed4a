/*
 * All reads and writes go to one private file, share_data. get returns a value typed like its
 * default, and the user object is stored as a JSON string under one key: saveUser writes it,
 * getUser reads it and removeUser clears it.
 */
package com.lordelia.tlhongdou.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UserInfoDateBean;

/**
 * SharedPreferences 工具：按默认值的类型读取；当前登录用户的信息以 json 保存
 */
public class SPUtil {

    private static final String FILE_NAME = "share_data";
    private static final String KEY_USER = "user";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按 defaultObject 的类型（String、Integer、Boolean、Float、Long）读取，没有保存过时返回 defaultObject
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        // The default's type chooses the getter, e.g. get(ctx, "k", 0) returns an Integer; if the
        // key holds another type, SharedPreferences throws ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default or an unsupported type is returned as is, without reading the file.
        return defaultObject;
    }

    /**
     * 保存当前用户（个人中心拿到用户信息后调用）
     */
    public static void saveUser(Context context, UserInfoDateBean.MemberBean user) {
        // The whole user is replaced each time; apply writes asynchronously.
        getSp(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    /**
     * 当前用户，没有保存过时返回 null
     */
    public static UserInfoDateBean.MemberBean getUser(Context context) {
        String json = getSp(context).getString(KEY_USER, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, UserInfoDateBean.MemberBean.class);
    }

    public static void removeUser(Context context) {
        getSp(context).edit().remove(KEY_USER).apply();
    }
}
