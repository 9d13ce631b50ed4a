// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the request code and selection mode
// constants the code passes.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
