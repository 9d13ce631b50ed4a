/*
 * Success callback for handlerRechargeRecord, taking one page of RechargeRecordDateBean entries
 * inside an EvcResponse; no failure method is declared.
 */
package com.lordelia.tlhongdou.ui.menu.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.menu.model.bean.RechargeRecordDateBean;

public interface GetRechargeRecordListener {
    void GetRechargeRecordSuccess(EvcResponse<RechargeRecordDateBean> response);
}
