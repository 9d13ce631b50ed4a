/*
 * Lets the signed-in member change either the login password or the transaction password, chosen
 * by the int "type" read in initView: 1 means the login password and any other value the
 * transaction password. That type then sets the title and hints, picks which send-code endpoint
 * the code button posts to, and picks which save endpoint is passed to UserImpl. A successful code
 * request starts a 60-second countdown on the code button, and the save result comes back through
 * GetUpDateLoginPsdSuccess, which moves to LoginActivity on success. Any running countdown is
 * cancelled in onPause and onDestroy.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;
import com.lordelia.tlhongdou.ui.fragment.listener.GetUpdateLoginPsdListener;
import com.lordelia.tlhongdou.ui.fragment.model.UserModel;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.lordelia.tlhongdou.ui.fragment.model.impl.UserImpl;
import com.lordelia.tlhongdou.ui.loginbusiness.LoginActivity;
import com.lordelia.tlhongdou.ui.loginbusiness.bean.PhoneCodeDateBean;
import com.lordelia.tlhongdou.utils.CheckUtil;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.CountDownTimerUtils;
import com.lordelia.tlhongdou.utils.SPUtil;
import com.tuoluo.weibu.R;

public class UpdateLoginPsdActivity extends BaseActivity implements GetUpdateLoginPsdListener {
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_login_psd)
    EditText etLoginPsd;
    @BindView(R.id.et_login_psd_ok)
    EditText etLoginPsdOk;
    @BindView(R.id.btn_save)
    Button btnSave;

    private String phone;

    /**
     * 1 for the login password, anything else for the transaction password; set once in initView
     * and read by both click paths.
     */
    private int type;

    /**
     * A new timer is created on each successful code request and it stays null until then, which
     * is why onPause and onDestroy check it before cancelling.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_update_login_psd;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        // Expects a "bundle" extra holding an int "type"; getInt returns 0 when the key is absent,
        // and 0 takes the transaction-password branch.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getInt("type");
        if (type == 1) {
            tvTitleInclude.setText("修改登录密码");
            etLoginPsd.setHint("请输入8-12位新密码");
            etLoginPsdOk.setHint("请输入8-12位确定密码");
        }else {
            tvTitleInclude.setText("修改交易密码");
            etLoginPsd.setHint("请输入6位新密码");
            etLoginPsdOk.setHint("请输入6位确定密码");
        }
    }

    @Override
    protected void initEvent() {
        // If no user is stored, the phone field keeps whatever text the layout gives it.
        UserInfoDateBean.MemberBean user = SPUtil.getUser(UpdateLoginPsdActivity.this);
        if (user != null) {
            tvPhone.setText(user.getTel());
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_code, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Each mode has its own send-code path, which getPhoneCode appends to the base
                // URL.
                if (type == 1) {
                    getPhoneCode("/MemberF/SendEditPwdCode");
                }else {
                    getPhoneCode("/MemberF/SendEditSecPwdCode");
                }
                break;
            case R.id.btn_save:
                uodateLoginPsd();
                break;
            default:
                break;
        }
    }

    private void getPhoneCode(String path) {
        // Sends the token header and AppRq set to 1; the response body is read as a
        // PhoneCodeDateBean wrapped in EvcResponse.
        OkGo.<EvcResponse<PhoneCodeDateBean>>post("http://203.0.113.1/QT" + path)
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new JsonCallback<EvcResponse<PhoneCodeDateBean>>(UpdateLoginPsdActivity.this) {
                    @Override
                    public void onSuccess(Response<EvcResponse<PhoneCodeDateBean>> response) {
                        if (response.body().isSuccess()) {
                            // tvCode is set to null when the views are unbound, so this check
                            // keeps a late response from touching a torn-down button.
                            if (tvCode != null) {
                                // 60000 ms total with a 1000 ms tick gives 60 updates on the code
                                // button.
                                mCountDownTimerUtils = new CountDownTimerUtils(tvCode, 60000, 1000);
                                mCountDownTimerUtils.start();
                            }
                        }
                        // The server's ErrorMsg is shown whether or not the request succeeded.
                        CommonUtil.showToast(response.body().ErrorMsg);
                    }
                });
    }

    private void uodateLoginPsd() {
        String code = etPhoneCode.getText().toString();
        String psd1 = etLoginPsd.getText().toString();
        String psd2 = etLoginPsdOk.getText().toString();

        // CheckUtil decides whether the three fields are acceptable; the strings read above are
        // only used when it passes.
        if (CheckUtil.checkEditText(UpdateLoginPsdActivity.this, etPhoneCode,etLoginPsd,etLoginPsdOk)){
            UserModel userModel = new UserImpl();
            if (type == 1) {
                // The activity itself is the listener, so UserImpl's result arrives in
                // GetUpDateLoginPsdSuccess.
                userModel.handlerUpdateLoginPsd(UpdateLoginPsdActivity.this, psd1, psd2, code, "http://203.0.113.1/QT/MemberF/EditMemberLoginPwd", this);
            }else  {
                userModel.handlerUpdateLoginPsd(UpdateLoginPsdActivity.this, psd1, psd2, code, "http://203.0.113.1/QT/MemberF/EditMemberSecondPwd", this);
            }
        }
    }

    @Override
    public void GetUpDateLoginPsdSuccess(EvcResponse<EmptyDateBean> response) {
        if (response.isSuccess()) {
            CommonUtil.showToast("修改成功！");
            // On success the screen hands over to LoginActivity through toActivityFinish.
            toActivityFinish(LoginActivity.class);
        } else {
            CommonUtil.showToast("修改失败！");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling on pause stops the countdown while the screen is hidden; nothing here
        // restarts it on resume.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancle();
        }
    }
}
