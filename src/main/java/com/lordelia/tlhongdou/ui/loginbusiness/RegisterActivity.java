/*
 * Runs the registration screen. A shared watcher enables the register button once the seven
 * required fields are filled. On load it fetches an image captcha through BusinessImpl and a city
 * recommend code that fills the invite field. Requesting an SMS code sends the phone, the typed
 * captcha and the captcha key, and starts a 60-second countdown on success. Register validates the
 * fields and passes them all to handlerRegister. GetRegisterSuccess closes the screen when the
 * server reports success.
 */
package com.lordelia.tlhongdou.ui.loginbusiness;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.callback.DialogCallback;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.loginbusiness.bean.GetCityRecommendCodeBean;
import com.lordelia.tlhongdou.ui.loginbusiness.bean.PhoneCodeDateBean;
import com.lordelia.tlhongdou.ui.loginbusiness.bean.RegisterUserBean;
import com.lordelia.tlhongdou.ui.loginbusiness.bean.TuCodeDateBean;
import com.lordelia.tlhongdou.ui.loginbusiness.listener.GetRegisterListener;
import com.lordelia.tlhongdou.ui.loginbusiness.listener.GetTuCodeListener;
import com.lordelia.tlhongdou.ui.loginbusiness.model.BusinessModel;
import com.lordelia.tlhongdou.ui.loginbusiness.model.impl.BusinessImpl;
import com.lordelia.tlhongdou.utils.CheckUtil;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.CountDownTimerUtils;
import com.lordelia.tlhongdou.utils.SPUtil;
import com.tuoluo.weibu.R;

public class RegisterActivity extends BaseActivity implements GetTuCodeListener, GetRegisterListener {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.img_tu_code)
    ImageView imgTuCode;
    @BindView(R.id.et_tu_code)
    EditText etTuCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd_1)
    EditText etPwd1;
    @BindView(R.id.et_pwd_2)
    EditText etPwd2;
    @BindView(R.id.et_money_psd)
    EditText etMoneyPsd;
    @BindView(R.id.et_money_psd2)
    EditText etMoneyPsd2;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    @BindView(R.id.et_invite_code)
    EditText etInviteCode;

    private BusinessModel model;
    /**
     * Key of the captcha shown; it is null until GetTuCodeSuccess succeeds, and getPhoneCode sends
     * it as EnCode.
     */
    private String encode;
    /**
     * Set only in getPhoneCode; goRegister declares local variables with the same names and does
     * not use these.
     */
    private String phone;
    private String tuCode;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {

        // All eight fields share one watcher, including the invite code even though it is not
        // required.
        editPhone.addTextChangedListener(textWatcher);
        etTuCode.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etPwd1.addTextChangedListener(textWatcher);
        etPwd2.addTextChangedListener(textWatcher);
        etMoneyPsd2.addTextChangedListener(textWatcher);
        etMoneyPsd.addTextChangedListener(textWatcher);
        etInviteCode.addTextChangedListener(textWatcher);

    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String trim1 = editPhone.getText().toString();
            String trim2 = etTuCode.getText().toString();
            String trim3 = etCode.getText().toString();
            String trim4 = etPwd1.getText().toString();
            String trim5 = etPwd2.getText().toString();
            String trim6 = etMoneyPsd.getText().toString();
            String trim7 = etMoneyPsd2.getText().toString();
            String trim8 = etInviteCode.getText().toString();
            // trim8 (invite code) is read but not part of the test, so the button enables with an
            // empty invite code. Values are not trimmed, so whitespace counts as input.
            if (!TextUtils.isEmpty(trim1) && !TextUtils.isEmpty(trim2)
                    && !TextUtils.isEmpty(trim3) && !TextUtils.isEmpty(trim4)
                    && !TextUtils.isEmpty(trim5) && !TextUtils.isEmpty(trim6)
                    && !TextUtils.isEmpty(trim7)){
                tvRegister.setEnabled(true);
            }else {
                tvRegister.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void initData() {
        model = new BusinessImpl();
        model.handlerCode(this,this);
        // Two requests start on load: the captcha through the model and the city recommend code
        // directly.
        GetCityRecommendCode();
    }

    private void getPhoneCode() {
        phone = editPhone.getText().toString();
        tuCode = etTuCode.getText().toString();
        /**
         * 获取手机验证码,有图形验证码
         */
        OkGo.<EvcResponse<PhoneCodeDateBean>>post("http://203.0.113.10/QT/DefaultF/RegisterCode")
                .headers("AppRq", "1")
                .params("Tel", phone)
                .params("VerifyCode", tuCode)
                .params("EnCode", encode)
                .execute(new JsonCallback<EvcResponse<PhoneCodeDateBean>>() {
                    @Override
                    public void onSuccess(Response<EvcResponse<PhoneCodeDateBean>> response) {
                        if (response.body().isSuccess()) {
                            //开始倒计时
                            mCountDownTimerUtils = new CountDownTimerUtils(tvCode, 60000L, 1000L);
                            mCountDownTimerUtils.start();
                        }else {
                            CommonUtil.showToast(response.body().ErrorMsg);
                        }

                    }
                });
    }

    @Override
    public void GetTuCodeSuccess(EvcResponse<TuCodeDateBean> tuCodeDateBean) {
        // Unlike LoginActivity, a failed captcha response here shows the server's ErrorMsg.
        if (tuCodeDateBean.isSuccess()) {
            //显示图片
            if (imgTuCode != null) {
                Glide.with(this).load(tuCodeDateBean.Data.getImageUrl()).into(imgTuCode);
            }
            //保存秘钥
            encode = tuCodeDateBean.Data.getEnCode();

        }else {
            CommonUtil.showToast(tuCodeDateBean.ErrorMsg);
        }
    }

    /**
     * Kept so onDestroy can stop the countdown tied to tvCode.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no SMS code request has succeeded yet.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancle();
        }
    }

    /**
     * Butter Knife routes clicks on these four ids to this method.
     */
    @OnClick({R.id.img_tu_code, R.id.tv_code, R.id.tv_register, R.id.tv_go_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_tu_code:
                model.handlerCode(this, this);
                break;
            case R.id.tv_code:
                //获取验证码
                getPhoneCode();
                break;
            case R.id.tv_register:
                //注册
                String s1 = etInviteCode.getText().toString();
                // The invite code is only logged here; goRegister reads it again.
                Log.e("inviteCode",s1);
                goRegister();

                break;
            case R.id.tv_go_login:
                //去登錄
                finish();
                break;
            default:
                break;
        }
    }

    private void goRegister() {
        String phone = editPhone.getText().toString();//手机号
        String tuCode = etTuCode.getText().toString();//图形验证码
        String verfyCode = etCode.getText().toString();//手机验证码
        String pwd1 = etPwd1.getText().toString();
        String pwd2 = etPwd2.getText().toString();
        String moneyPwd1 = etMoneyPsd.getText().toString();//交易密码
        String moneyPwd2 = etMoneyPsd2.getText().toString();//确认交易密码
        String citeCode = etInviteCode.getText().toString();//邀请码
        // The invite code is left out of the check, so registration may go ahead without one; it
        // is still sent.
        boolean b = CheckUtil.checkEditText(this, editPhone, etTuCode, etCode, etPwd1, etPwd2, etMoneyPsd, etMoneyPsd2);
        if (b) {
            // A fresh BusinessImpl is used instead of model, and the result comes back through
            // GetRegisterSuccess on this activity.
            BusinessImpl business = new BusinessImpl();
            business.handlerRegister(phone,
                    tuCode, verfyCode,
                    pwd1, pwd2,
                    moneyPwd1, moneyPwd2,
                    citeCode,this);
        }
    }

    @Override
    public void GetRegisterSuccess(EvcResponse<RegisterUserBean> registerUserBean) {
        //注册成功返回上一个
        if (registerUserBean.isSuccess()){
            finish();
        }
        CommonUtil.showToast(""+registerUserBean.ErrorMsg);
    }

    @Override
    protected void initEvent() {

    }


    public void GetCityRecommendCode() {
        // Uses the city saved under "mapCity", or "" if none, and DialogCallback takes this
        // activity as its context.
        OkGo.<GetCityRecommendCodeBean>get("http://203.0.113.10/QT/DefaultF/GetCityRecommendCode")
                .headers("AppRq", "1")
                .params("City", (String) SPUtil.get(this,"mapCity",""))
                .execute(new DialogCallback<GetCityRecommendCodeBean>(this) {
                    @Override
                    public void onSuccess(Response<GetCityRecommendCodeBean> response) {
                        if (response.body().isIsSuccess()){

                            // A successful response overwrites whatever the user has already typed
                            // in the invite field.
                            etInviteCode.setText(response.body().getData().getRecommendCode());
                        }
                    }
                });

    }
}
