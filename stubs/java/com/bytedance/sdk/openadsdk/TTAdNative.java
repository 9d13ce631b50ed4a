// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), the ad service: a load hands back
// an ad at once, on the calling thread (onRewardVideoAdLoad, then onRewardVideoCached).
package com.bytedance.sdk.openadsdk;

public class TTAdNative {

    TTAdNative() {
    }

    /**
     * Never calls onError here; the SDK calls it when no ad can be loaded.
     */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        listener.onRewardVideoCached();
    }

    public interface RewardVideoAdListener {

        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
