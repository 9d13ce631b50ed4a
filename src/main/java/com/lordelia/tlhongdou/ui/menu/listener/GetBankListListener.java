/*
 * Success callback for handlerBankList, taking an EvcResponse that wraps the BankListDateBean code
 * and name pairs.
 */
package com.lordelia.tlhongdou.ui.menu.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.menu.model.bean.BankListDateBean;

public interface GetBankListListener {
    void GetBankListSuccess(EvcResponse<BankListDateBean> response);
}
