/*
 * Success callback for handlerAliEditStatus, taking an EvcResponse of EmptyBean; no failure method
 * is declared.
 */
package com.lordelia.tlhongdou.ui.menu.listener;

import com.lordelia.tlhongdou.http.model.EmptyBean;
import com.lordelia.tlhongdou.http.model.EvcResponse;

public interface EditAliPayListener {
    void EditAliPaySuccess(EvcResponse<EmptyBean> response);
}
