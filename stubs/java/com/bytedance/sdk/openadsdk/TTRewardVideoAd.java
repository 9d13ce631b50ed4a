// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), the ad service: a reward video
// whose show runs its listener straight through: onAdShow, onVideoComplete, onRewardVerify
// (verified), onAdClose; or, when a test has the user skip it, onAdShow, onSkippedVideo, onAdClose
// (no reward verified, as the SDK does for a video skipped before its reward point).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    /** Test-only switch: when true, the user skips the video. Only a test's own call may set it. */
    public static volatile boolean testSkip;

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        // Without a listener nothing is shown here; the SDK still shows the ad and simply tells no
        // one.
        if (listener == null) {
            return;
        }
        listener.onAdShow();
        if (testSkip) {
            listener.onSkippedVideo();
            listener.onAdClose();
            return;
        }
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, "reward", 0, "");
        listener.onAdClose();
    }

    public interface RewardAdInteractionListener {

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
