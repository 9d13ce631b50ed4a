// Stand-in for the Tencent player SDK (com.tencent.rtmp), the video renderer: receives a
// player's events (codes in TXLiveConstants) on the main looper.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
