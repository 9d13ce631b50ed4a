// Stand-in for ShareSDK (cn.sharesdk), the share service: a share platform; share() sends
// nothing and reports the share to the listener as complete, on the calling thread.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    Platform() {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        }
    }

    /** What to share; the stand-in sends nothing, so the values are accepted and dropped. */
    public static class ShareParams {

        public void setText(String text) {
        }

        public void setTitle(String title) {
        }

        public void setUrl(String url) {
        }

        public void setShareType(int shareType) {
        }

        public void setScence(int scene) {
        }
    }
}
