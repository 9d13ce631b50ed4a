// Stand-in for the Tencent player SDK (com.tencent.rtmp), the video renderer: its log, written to
// android.util.Log.
package com.tencent.rtmp;

import android.util.Log;

public final class TXLog {

    private TXLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
