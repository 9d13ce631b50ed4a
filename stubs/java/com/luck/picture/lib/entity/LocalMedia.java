// Stand-in for PictureSelector 2.x (com.luck.picture.lib): one picked picture; both paths name
// the local copy of the picked file (no compression happens here).
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}
