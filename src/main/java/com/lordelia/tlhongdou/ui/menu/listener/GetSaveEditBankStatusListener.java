/*
 * Success callback for handlerBankEditStatus, taking an EvcResponse of EmptyBean; only the success
 * case is declared.
 */
package com.lordelia.tlhongdou.ui.menu.listener;

import com.lordelia.tlhongdou.http.model.EmptyBean;
import com.lordelia.tlhongdou.http.model.EvcResponse;

public interface GetSaveEditBankStatusListener {
    void GetSaveEditBankSuccess(EvcResponse<EmptyBean> response);
}
