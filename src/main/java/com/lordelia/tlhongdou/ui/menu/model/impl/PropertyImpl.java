/*
 * Wraps each account-menu server call in one OkGo request and hands the parsed EvcResponse body to
 * a listener supplied by the caller. Every method builds its request, adds the token and AppRq
 * headers, and returns at once. The result arrives later through a JsonCallback bound to the given
 * Activity, whose onSuccess passes response.body() to the matching listener method. No state is
 * kept between calls. Only the recharge-record call also turns a failed request into a listener
 * call; the other callbacks here override onSuccess alone.
 */
package com.lordelia.tlhongdou.ui.menu.model.impl;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.EmptyBean;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.menu.listener.EditAliPayListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetBankInfoListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetBankListListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetHongDouListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetQRCodeListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetRealRZListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetRechargeRecordListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetSaveEditBankStatusListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetServiceListener;
import com.lordelia.tlhongdou.ui.menu.model.PropertyModel;
import com.lordelia.tlhongdou.ui.menu.model.bean.BankInfoDateBean;
import com.lordelia.tlhongdou.ui.menu.model.bean.BankListDateBean;
import com.lordelia.tlhongdou.ui.menu.model.bean.QRCodeDateBean;
import com.lordelia.tlhongdou.ui.menu.model.bean.RealRZDateBean;
import com.lordelia.tlhongdou.ui.menu.model.bean.RechargeDateBean;
import com.lordelia.tlhongdou.ui.menu.model.bean.RechargeRecordDateBean;
import com.lordelia.tlhongdou.ui.menu.model.bean.ServiceDateBean;

/**
 * Stateless implementation of PropertyModel; the fragments below simply create a new instance when
 * they need one.
 */
public class PropertyImpl implements PropertyModel {
    @Override
    public void handlerProperty(Activity activity, GetHongDouListener listener) {
        // GET with no parameters for the online recharge configuration. The whole EvcResponse is
        // handed on with no check of its success flag, so the listener must check it itself.
        OkGo.<EvcResponse<RechargeDateBean>>get("http://203.0.113.10/QT/FinanceF/GetRechargeOnlineConfig")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new JsonCallback<EvcResponse<RechargeDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<RechargeDateBean>> response) {
                        listener.GetHongDouSuccess(response.body());
                    }
                });

    }

    @Override
    public void handlerRealSuccess(Activity activity, String name, String idCard, GetRealRZListener listener) {

        // POST for identity verification: name and idCard go out as the ActualName and
        // IdentityCard parameters exactly as given, with no local validation.
        OkGo.<EvcResponse<RealRZDateBean>>post("http://203.0.113.10/QT/MemberF/VerifiedSubmit")
                .headers("AppRq", "1")
                .headers("token", Constants.TOKEN)
                .params("ActualName", name)
                .params("IdentityCard", idCard)
                .execute(new JsonCallback<EvcResponse<RealRZDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<RealRZDateBean>> response) {
                        listener.GetRealRZSuccess(response.body());
                    }
                });

    }

    @Override
    public void handlerRechargeRecord(Activity activity, String goldKey, int pageIndex, int pagrSize, GetRechargeRecordListener listener) {
        // Paged bill-flow query. goldKey, pageIndex and pagrSize are sent as goldKey, pageIndex
        // and pageSize, and no range check is made here. The caller owns paging and must advance
        // pageIndex itself between calls.
        OkGo.<EvcResponse<RechargeRecordDateBean>>get("http://203.0.113.10/QT/FinanceF/GetBillflowList")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("goldKey", goldKey)
                .params("pageIndex", pageIndex)
                .params("pageSize", pagrSize)
                .execute(new JsonCallback<EvcResponse<RechargeRecordDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<RechargeRecordDateBean>> response) {
                        listener.GetRechargeRecordSuccess(response.body());
                    }

                    // A request that fails is a failed answer too, so the list's footer closes.
                    @Override
                    public void onError(Response<EvcResponse<RechargeRecordDateBean>> response) {
                        // Base error handling runs first. Then an EvcResponse holding only an
                        // error message is built and sent through the same success method, so the
                        // listener tells a failure apart by the response content rather than by
                        // which callback ran.
                        super.onError(response);
                        EvcResponse<RechargeRecordDateBean> failed = new EvcResponse<>();
                        // A fixed user-facing network-error text, so the listener can show
                        // ErrorMsg directly, as it would for a server reply.
                        failed.ErrorMsg = "网络出错啦！";
                        listener.GetRechargeRecordSuccess(failed);
                    }
                });

    }

    @Override
    public void handlerBankList(Activity activity, GetBankListListener listListener) {
        // POST with no parameters. It returns the list of banks that BandFragment stores and
        // offers in its selection dialog.
        OkGo.<EvcResponse<BankListDateBean>>post("http://203.0.113.10/QT/common/GetBankList")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new JsonCallback<EvcResponse<BankListDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<BankListDateBean>> response) {
                        listListener.GetBankListSuccess(response.body());
                    }
                });

    }

    @Override
    public void handlerBankEditStatus(Activity activity, String bankName, String zBank, String cardNumber, String cardName, GetSaveEditBankStatusListener listener) {
        // Saves the bank-card details. The arguments map in order to BankName, SubBranchBank,
        // CardNumber and CardName. All four are Strings, so swapped arguments still compile;
        // callers must keep this order.
        OkGo.<EvcResponse<EmptyBean>>post("http://203.0.113.10/QT/MemberF/EditBank")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("BankName", bankName)
                .params("SubBranchBank", zBank)
                .params("CardNumber", cardNumber)
                .params("CardName", cardName)
                .execute(new JsonCallback<EvcResponse<EmptyBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<EmptyBean>> response) {
                        listener.GetSaveEditBankSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerAliEditStatus(Activity activity, String alipay, String alipayName, EditAliPayListener listener) {

        // Saves the Alipay account first and the holder name second. Both are Strings, so order
        // matters: AlipayFragment passes its account field first and its name field second.
        OkGo.<EvcResponse<EmptyBean>>post("http://203.0.113.10/QT/MemberF/EditAlipay")
                .headers("token",Constants.TOKEN)
                .headers("AppRq","1")
                .params("Alipay",alipay)
                .params("AlipayName",alipayName)
                .execute(new JsonCallback<EvcResponse<EmptyBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<EmptyBean>> response) {
                        listener.EditAliPaySuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerService(Activity activity, GetServiceListener listener) {
        // Fetches customer-service information and sends nothing beyond the two headers.
        OkGo.<EvcResponse<ServiceDateBean>>get("http://203.0.113.10/QT/DefaultF/GetKF")
                .headers("token",Constants.TOKEN)
                .headers("AppRq","1")
                .execute(new JsonCallback<EvcResponse<ServiceDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<ServiceDateBean>> response) {
                        listener.GetServiceSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerQRCode(Activity activity, GetQRCodeListener listener) {

        OkGo.<EvcResponse<QRCodeDateBean>>get("http://203.0.113.10/QT/MemberF/GetReferralLink")
                .headers("token",Constants.TOKEN)
                .headers("AppRq","1")
                .execute(new JsonCallback<EvcResponse<QRCodeDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<QRCodeDateBean>> response) {

                        listener.GetQRCodeSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerBankInfo(Activity activity, GetBankInfoListener listener) {
        // Fetches the member's current payment details. The BankInfoDateBean it yields is the type
        // both payment fragments take in getInstance to prefill their forms.
        OkGo.<EvcResponse<BankInfoDateBean>>get("http://203.0.113.10/QT/MemberF/EditMemberView")
                .headers("token",Constants.TOKEN)
                .headers("AppRq","1")
                .execute(new JsonCallback<EvcResponse<BankInfoDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<BankInfoDateBean>> response) {
                        listener.GetBankInfoSuccess(response.body());
                    }
                });
    }
}
