/*
 * Drives a forgotten-password screen in three steps: load an image captcha, request a phone code,
 * then submit the new password. initData fetches the captcha through BusinessImpl, and
 * GetTuCodeSuccess shows it and stores its enCode. getPhoneCode must send that enCode alongside
 * the typed captcha, so a phone-code request made before that callback arrives sends a null
 * EnCode. A shared TextWatcher keeps the submit button enabled only while all six inputs hold
 * text. goRegister posts the form and finishes the screen when the server reports success.
 */
package com.lordelia.tlhongdou.ui.loginbusiness;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;
import com.lordelia.tlhongdou.ui.loginbusiness.bean.PhoneCodeDateBean;
import com.lordelia.tlhongdou.ui.loginbusiness.bean.TuCodeDateBean;
import com.lordelia.tlhongdou.ui.loginbusiness.listener.GetTuCodeListener;
import com.lordelia.tlhongdou.ui.loginbusiness.model.BusinessModel;
import com.lordelia.tlhongdou.ui.loginbusiness.model.impl.BusinessImpl;
import com.lordelia.tlhongdou.utils.CheckUtil;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.CountDownTimerUtils;
import com.tuoluo.weibu.R;

public class FindPsdActivity extends BaseActivity implements GetTuCodeListener {

    @BindView(R.id.tv_tight)
    TextView tvTight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_tu_code)
    EditText etTuCode;
    @BindView(R.id.img_tu_code)
    ImageView imgTuCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pwd_1)
    EditText etPwd1;
    @BindView(R.id.et_pwd_2)
    EditText etPwd2;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.et_user)
    EditText etUser;

    private CountDownTimerUtils mCountDownTimerUtils;
    private BusinessModel model;

    /**
     * enCode is filled only by GetTuCodeSuccess; phone and tuCode are overwritten on each
     * getPhoneCode call.
     */
    private String enCode,tuCode,phone;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_find_psd;
    }

    @Override
    protected void initView() {
        // tvTight closes this screen when tapped.
        tvTight.setText("去登陆");

        // All six inputs share one watcher, so a change to any of them re-evaluates the submit
        // button.
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etTuCode.addTextChangedListener(textWatcher);
        etPwd1.addTextChangedListener(textWatcher);
        etPwd2.addTextChangedListener(textWatcher);
        etUser.addTextChangedListener(textWatcher);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        model=new BusinessImpl();
        // The activity passes itself both as the Activity for the request and as its
        // GetTuCodeListener.
        model.handlerCode(this, this);
    }

    @Override
    public void GetTuCodeSuccess(EvcResponse<TuCodeDateBean> response) {
        // A failed response or a null image URL leaves the previous captcha image and enCode in
        // place.
        if (response.isSuccess()){
            if (response.getData().getImageUrl()!=null){
                // The view may already be unbound and null when the reply arrives. In that case
                // image loading is skipped, but enCode is still stored.
                if (imgTuCode != null) {
                    Glide.with(this).load(response.getData().getImageUrl()).into(imgTuCode);
                }
                enCode=response.getData().getEnCode();
            }
        }
    }

    @OnClick({R.id.tv_tight, R.id.img_tu_code, R.id.tv_get_code, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tight:
                finish();
                break;
            case R.id.img_tu_code:
                // Tapping the captcha image requests a fresh one, which replaces both the image
                // and enCode on success.
                model.handlerCode(this, this::GetTuCodeSuccess);
                break;
            case R.id.tv_get_code:
                getPhoneCode();
                break;
            case R.id.tv_register:
                goRegister();
                break;
        }
    }

    TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String phone= etPhone.getText().toString();
            String tuCode= etTuCode.getText().toString();
            String phoneCode= etCode.getText().toString();
            String pwd1= etPwd2.getText().toString();
            String pwd2= etPwd1.getText().toString();
            String userName= etUser.getText().toString();

            // Example: with five fields filled and etUser empty, isEmpty(userName) is true, so the
            // button stays disabled. It becomes enabled only when the last empty field gets text.
            tvRegister.setEnabled(!(TextUtils.isEmpty(phone)||TextUtils.isEmpty(tuCode)
                    ||TextUtils.isEmpty(phoneCode)||TextUtils.isEmpty(pwd1)
                    ||TextUtils.isEmpty(pwd2)||TextUtils.isEmpty(userName)));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    private void getPhoneCode() {
        phone= etPhone.getText().toString();
        tuCode= etTuCode.getText().toString();
        String userName= etUser.getText().toString();

        OkGo.<EvcResponse<PhoneCodeDateBean>>post("http://203.0.113.20/QT/DefaultF/ForgetPasswordCode")
                .headers("AppRq", "1")
                .params("Tel", phone)
                .params("Name", userName)
                .params("VerifyCode", tuCode)
                .params("EnCode", enCode)
                .execute(new JsonCallback<EvcResponse<PhoneCodeDateBean>>() {
                    @Override
                    public void onSuccess(Response<EvcResponse<PhoneCodeDateBean>> response) {
                        if (response.body().isSuccess()){
                            // A 60000 ms total with 1000 ms steps gives 60 ticks on tvGetCode;
                            // each successful reply creates and starts a new timer.
                            mCountDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000L, 1000L);
                            mCountDownTimerUtils.start();
                        }else {
                            // On failure the server's ErrorMsg is shown and no countdown starts.
                            CommonUtil.showToast(response.body().ErrorMsg);
                        }
                    }
                });
    }

    private void goRegister() {
        String userName = etUser.getText().toString();
        String phoneCode = etCode.getText().toString();
        // NewPassword is read from etPwd2 and ConNewPassword from etPwd1.
        String pwd1 = etPwd2.getText().toString();
        String pwd2 = etPwd1.getText().toString();

        // The request is sent only when CheckUtil.checkEditText accepts the listed fields; etPhone
        // and etTuCode are not among them.
        if (CheckUtil.checkEditText(this, etUser,etCode,etPwd1,etPwd1)) {
            OkGo.<EvcResponse<EmptyDateBean>>post("http://203.0.113.20/QT/DefaultF/ForgetPasswordForTel")
                    .params("UserName", userName)
                    .params("IdentifyingCode", phoneCode)
                    .params("NewPassword", pwd1)
                    .params("ConNewPassword", pwd2)
                    .execute(new JsonCallback<EvcResponse<EmptyDateBean>>() {
                        @Override
                        public void onSuccess(Response<EvcResponse<EmptyDateBean>> response) {
                            if (response.body().IsSuccess) {
                                finish();
                            }
                            // ErrorMsg is shown on success and failure alike; on success finish is
                            // called before the toast.
                            CommonUtil.showToast(response.body().ErrorMsg);
                        }
                    });
        }
    }
}
