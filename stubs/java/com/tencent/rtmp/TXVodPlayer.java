// Stand-in for the Tencent player SDK (com.tencent.rtmp), the video renderer: keeps the play
// state of one video without decoding anything, and sends its listener, on the main looper, the
// events the state changes give: startPlay sends PLAY_EVT_PLAY_BEGIN and PLAY_EVT_PLAY_PROGRESS
// (or PLAY_EVT_VOD_PLAY_PREPARED when auto play is off), resume of a paused video
// PLAY_EVT_PLAY_BEGIN, a seek to the end PLAY_EVT_PLAY_END. Every video is 15 s long.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    /** The length every video is taken to have, since none is decoded. */
    private static final int DURATION_MS = 15000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private int renderRotation;
    private boolean autoPlay = true;
    private String url;
    private boolean playing;
    private int positionMs;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** In seconds; 0 until a video was started. */
    public float getDuration() {
        return url != null ? DURATION_MS / 1000f : 0f;
    }

    /** An empty url starts nothing. */
    public void startPlay(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        this.url = url;
        positionMs = 0;
        playing = autoPlay;
        if (autoPlay) {
            send(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            // Sent once, at 0 ms. Unlike the SDK, no further progress events come and the position
            // never advances while playing.
            send(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress());
        } else {
            send(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
        }
    }

    public void resume() {
        if (url != null && !playing) {
            playing = true;
            send(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        }
    }

    public void pause() {
        playing = false;
    }

    /** In seconds; a seek to the end ends the play. */
    public void seek(int seconds) {
        if (url == null) {
            return;
        }
        positionMs = (int) Math.max(0, Math.min(DURATION_MS, seconds * 1000L));
        // This is the only way PLAY_EVT_PLAY_END comes here; the SDK also sends it when play
        // reaches the end.
        if (positionMs == DURATION_MS) {
            playing = false;
            send(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        }
    }

    /** Events not yet delivered are dropped: a stopped player reports nothing more. */
    public void stopPlay(boolean clearLastFrame) {
        main.removeCallbacksAndMessages(null);
        url = null;
        playing = false;
        positionMs = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    private Bundle progress() {
        Bundle bundle = new Bundle();
        bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, positionMs);
        bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, DURATION_MS);
        return bundle;
    }

    /** Delivered to the listener set when the event is handled, as the SDK's events arrive later. */
    private void send(final int event, final Bundle param) {
        main.post(() -> {
            if (listener != null) {
                listener.onPlayEvent(this, event, param);
            }
        });
    }
}
