/*
 * Sends the picture-code, login and register requests with OkGo, each carrying the AppRq header,
 * and passes the parsed body to the given listener. Each method returns at once. The listener runs
 * later from the callback's onSuccess, which is the only callback method overridden here.
 */
package com.lordelia.tlhongdou.ui.loginbusiness.model.impl;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.loginbusiness.bean.LoginDateBean;
import com.lordelia.tlhongdou.ui.loginbusiness.bean.RegisterUserBean;
import com.lordelia.tlhongdou.ui.loginbusiness.bean.TuCodeDateBean;
import com.lordelia.tlhongdou.ui.loginbusiness.listener.GetLoginListener;
import com.lordelia.tlhongdou.ui.loginbusiness.listener.GetRegisterListener;
import com.lordelia.tlhongdou.ui.loginbusiness.listener.GetTuCodeListener;
import com.lordelia.tlhongdou.ui.loginbusiness.model.BusinessModel;

public class BusinessImpl implements BusinessModel {

    @Override
    public void handlerCode(Activity activity, GetTuCodeListener listener) {
        // A GET with no parameters. The EnCode in its answer is needed later for login, together
        // with the code the user types.
        OkGo.<EvcResponse<TuCodeDateBean>>get(Constants.GETCODE)
                .headers("AppRq", Constants.BASE_APPRQ)
                .execute(new JsonCallback<EvcResponse<TuCodeDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<TuCodeDateBean>> response) {
                        // body() is passed on as it is, so the listener must check success and
                        // handle a null Data itself.
                        listener.GetTuCodeSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerLogin(Activity activity, String phone, String psd, String code, String encode, GetLoginListener listener) {
        // Sent as form parameters. VerifyCode is the typed picture code and EnCode is the key from
        // handlerCode, so both must come from the same picture.
        OkGo.<EvcResponse<LoginDateBean>>post(Constants.LOGIN_USER)
                .headers("AppRq", Constants.BASE_APPRQ)
                .params("Tel", phone)
                .params("Password", psd)
                .params("VerifyCode", code)
                .params("EnCode", encode)
                .execute(new JsonCallback<EvcResponse<LoginDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<LoginDateBean>> response) {
                        listener.GetLoginSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerRegister(String phone, String tuCode, String verifyCode, String pwd1, String pwd2,
                                String moneyPwd1, String moneyPwd2, String inviteCode, GetRegisterListener listener) {
        // The parameter names differ from the method's: the picture code goes as VerifyCode and
        // the SMS code as MsgCode. The callback is built without an activity, unlike the other two
        // requests.
        OkGo.<EvcResponse<RegisterUserBean>>post(Constants.REGISTER_USER)
                .headers("AppRq", Constants.BASE_APPRQ)
                .params("Tel", phone)
                .params("VerifyCode", tuCode)
                .params("MsgCode", verifyCode)
                .params("Password", pwd1)
                .params("ConfirmPassword", pwd2)
                .params("SecondPassword", moneyPwd1)
                .params("ConfirmSecondPassword", moneyPwd2)
                .params("RecommendCode", inviteCode)
                .execute(new JsonCallback<EvcResponse<RegisterUserBean>>() {
                    @Override
                    public void onSuccess(Response<EvcResponse<RegisterUserBean>> response) {
                        listener.GetRegisterSuccess(response.body());
                    }
                });
    }
}
