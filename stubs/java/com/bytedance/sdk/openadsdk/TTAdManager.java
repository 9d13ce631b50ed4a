// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), the ad service: makes the object
// that loads ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
