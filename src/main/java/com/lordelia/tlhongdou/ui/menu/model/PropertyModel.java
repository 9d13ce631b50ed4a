/*
 * Defines the account and property requests of the menu screens. Every method returns void, takes
 * an Activity first and a listener last, so a caller gets results only through that listener's
 * single success method. Each listener fixes the payload type: handlerProperty pairs with
 * GetHongDouListener and RechargeDateBean, handlerBankInfo with BankInfoDateBean, and the two edit
 * calls answer with an EvcResponse of EmptyBean.
 */
package com.lordelia.tlhongdou.ui.menu.model;

import android.app.Activity;

import com.lordelia.tlhongdou.ui.menu.listener.EditAliPayListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetBankInfoListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetBankListListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetHongDouListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetQRCodeListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetRealRZListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetRechargeRecordListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetSaveEditBankStatusListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetServiceListener;

public interface PropertyModel {
    void handlerQRCode(Activity mActivity, GetQRCodeListener mGetQRCodeListener);

    /**
     * Paging is driven by the caller: pageIndex and pageSize go out as ints, and the reply's
     * RechargeRecordDateBean reports CurrentPageIndex and TotalPageCount, which a caller can
     * compare to decide whether to ask for the next page.
     */
    void handlerRechargeRecord(Activity mActivity, String goldKey, int pageIndex,
                               int pageSize, GetRechargeRecordListener mGetRechargeRecordListener);

    /**
     * Sends the given name and idCard together; the reply is a RealRZDateBean carrying a PostForm,
     * a VerifiedToken and a Money value.
     */
    void handlerRealSuccess(Activity mActivity, String name, String idCard, GetRealRZListener mGetRealRZListener);

    void handlerProperty(Activity mActivity, GetHongDouListener mGetHongDouListener);

    void handlerService(Activity mActivity, GetServiceListener mGetServiceListener);

    void handlerBankList(Activity mActivity, GetBankListListener mGetBankListListener);

    void handlerBankInfo(Activity mActivity, GetBankInfoListener mGetBankInfoListener);

    /**
     * Both aliAccount and zhifubao are passed as plain Strings; the order matters because the two
     * have the same type and a swap would still compile.
     */
    void handlerAliEditStatus(Activity mActivity, String aliAccount, String zhifubao, EditAliPayListener mEditAliPayListener);

    /**
     * All four bank fields are sent in one call; the order is opening bank, sub-branch, account,
     * then cardholder name.
     */
    void handlerBankEditStatus(Activity mActivity, String openingBank, String subBranchBank, String account, String cardholderName, GetSaveEditBankStatusListener mGetSaveEditBankStatusListener);
}
