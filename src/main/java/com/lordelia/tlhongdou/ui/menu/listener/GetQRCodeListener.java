/*
 * Success callback for handlerQRCode, taking an EvcResponse that wraps the QRCodeDateBean link,
 * code and URL.
 */
package com.lordelia.tlhongdou.ui.menu.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.menu.model.bean.QRCodeDateBean;

public interface GetQRCodeListener {
    void GetQRCodeSuccess(EvcResponse<QRCodeDateBean> response);
}
