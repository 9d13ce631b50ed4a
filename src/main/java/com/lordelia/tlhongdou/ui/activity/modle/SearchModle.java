/*
 * Contract for the search screen's network calls. Results come back asynchronously through the
 * listener, not as return values.
 */
package com.lordelia.tlhongdou.ui.activity.modle;

import android.app.Activity;

import com.lordelia.tlhongdou.ui.activity.listener.GetSearchListener;
import com.lordelia.tlhongdou.ui.activity.listener.UpdateVersionListener;

public interface SearchModle {

    /**
     * 检查版本更新
     */
    void handlerVersion(Activity activity, UpdateVersionListener listener);

    /**
     * 搜索用户
     */
    void handlerSearch(String content, Activity activity, int page, GetSearchListener listener);
}
