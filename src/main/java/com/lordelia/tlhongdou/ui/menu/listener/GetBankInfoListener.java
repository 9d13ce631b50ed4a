/*
 * Success callback for handlerBankInfo, taking an EvcResponse that wraps the BankInfoDateBean
 * member details.
 */
package com.lordelia.tlhongdou.ui.menu.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.menu.model.bean.BankInfoDateBean;

public interface GetBankInfoListener {
    void GetBankInfoSuccess(EvcResponse<BankInfoDateBean> response);
}
