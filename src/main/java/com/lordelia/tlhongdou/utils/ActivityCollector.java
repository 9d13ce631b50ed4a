/*
 * A static list shared by the whole process tracks activities; finishAll finishes each one still
 * running, then empties the list.
 */
package com.lordelia.tlhongdou.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开着的 Activity（BaseActivity 在 onCreate 加入、onDestroy 移除），退出应用时全部关闭
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        // Removes one entry matched by equals; an activity not in the list is ignored.
        activities.remove(activity);
    }

    public static void finishAll() {
        // 复制一份再遍历：finish 之后 onDestroy 会从列表里移除
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // finish only schedules onDestroy, so the list is cleared here rather than waiting for
        // those removals.
        activities.clear();
    }
}
