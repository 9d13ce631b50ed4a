/*
 * Callback contract receiving the image-upload response bean directly, with no response envelope.
 */
package com.lordelia.tlhongdou.ui.userinfo.listener;

import com.lordelia.tlhongdou.ui.userinfo.bean.UpLoadImageDateBean;

public interface GetUpLoadImageListener {
    void GetUpLoadImageSuccess(UpLoadImageDateBean response);
}
