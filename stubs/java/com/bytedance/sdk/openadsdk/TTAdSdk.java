// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), the ad service: hands out the ad
// manager; nothing needs setting up first.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
