/*
 * Loading contract for the three user lists. Each method takes an Activity, a page number and its
 * own callback type, so a caller can request fans, followed users or friends page by page.
 */
package com.lordelia.tlhongdou.ui.fan.model;

import android.app.Activity;

import com.lordelia.tlhongdou.ui.fan.listener.GetFanListListener;
import com.lordelia.tlhongdou.ui.fan.listener.GetFocusListener;
import com.lordelia.tlhongdou.ui.fan.listener.GetFriendsListener;

public interface FanListModel {


    void handlerFanList(Activity activity,int page, GetFanListListener listListener);

    void handlerFocusList(Activity activity,int page, GetFocusListener focusListener);

    void handlerFriends(Activity activity,int page, GetFriendsListener friendsListener);
}
