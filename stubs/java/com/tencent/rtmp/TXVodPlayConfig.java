// Stand-in for the Tencent player SDK (com.tencent.rtmp), the video renderer: cache settings of a
// player; nothing is cached here, so they are only kept.
package com.tencent.rtmp;

public class TXVodPlayConfig {

    private String cacheFolderPath;
    private int maxCacheItems;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int count) {
        maxCacheItems = count;
    }
}
