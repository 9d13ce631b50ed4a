/*
 * Drives the login screen. initView binds the views, restores a saved phone and password, and lets
 * one watcher enable the login button. initData builds the model and asks for an image captcha;
 * GetTuCodeSuccess shows the image and keeps its key in encode. toLogin later sends that key with
 * the phone, password and typed code. GetLoginSuccess stores the session in preferences and
 * Constants, may remember the credentials, and then opens the guide or main screen.
 */
package com.lordelia.tlhongdou.ui.loginbusiness;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lordelia.common.utils.SpUtil;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.activity.GuideActivity;
import com.lordelia.tlhongdou.ui.activity.MainActivity;
import com.lordelia.tlhongdou.ui.loginbusiness.bean.LoginDateBean;
import com.lordelia.tlhongdou.ui.loginbusiness.bean.TuCodeDateBean;
import com.lordelia.tlhongdou.ui.loginbusiness.listener.GetLoginListener;
import com.lordelia.tlhongdou.ui.loginbusiness.listener.GetTuCodeListener;
import com.lordelia.tlhongdou.ui.loginbusiness.model.BusinessModel;
import com.lordelia.tlhongdou.ui.loginbusiness.model.impl.BusinessImpl;
import com.lordelia.tlhongdou.utils.CheckUtil;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

public class LoginActivity extends BaseActivity implements View.OnClickListener, GetTuCodeListener, GetLoginListener {

    private BusinessModel model;
    private ImageView tuCodeImg;
    /**
     * Key returned with the latest captcha, replaced each time a captcha succeeds; it stays null
     * until the first one does, and toLogin passes it on as it is.
     */
    private String encode;
    private TextView tvLogin;
    private CheckBox checkBox;
    /**
     * The initial value is never read: isFirstLogin() overwrites it from the "islogin" preference
     * before testing it.
     */
    private boolean isFirstLogin = true;
    private CheckBox cb_check;
    private EditText etPhone,etPsd,tuCode;
    /**
     * Captured in toLogin so GetLoginSuccess saves exactly the values that were submitted, even if
     * the fields change while the request is running.
     */
    private String phone;
    private String psd;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_register).setOnClickListener(this);
        etPhone = findViewById(R.id.et_phone);
        etPsd = findViewById(R.id.et_psd);
        tuCode = findViewById(R.id.et_tu_code);
        tuCodeImg = findViewById(R.id.img_tu_code);
        checkBox = findViewById(R.id.cb_save_psd);
        cb_check = findViewById(R.id.cb_check);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        tuCodeImg.setOnClickListener(this);
        tvLogin = findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);
        findViewById(R.id.textView2).setOnClickListener(this);
        findViewById(R.id.textView4).setOnClickListener(this);
        etPhone.addTextChangedListener(textWatcher);
        etPsd.addTextChangedListener(textWatcher);
        // The watcher is already attached, so the setText calls below fire onTextChanged and
        // enable the login button when both restored values are non-empty. The password is
        // restored only when a phone was saved.
        String phone = SpUtil.getInstance().getStringValue("phone");
        String psd = SpUtil.getInstance().getStringValue("psd");
        if (!TextUtils.isEmpty(phone)){
            checkBox.setChecked(true);
            etPhone.setText(phone);
            etPsd.setText(psd);
        }else {
            checkBox.setChecked(false);
        }
    }

    /**
     * One watcher serves both fields and rereads both texts each time, so an edit in either field
     * re-evaluates the whole rule. The captcha field is not watched and has no effect on the
     * button.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String phone = etPhone.getText().toString();
            String psd = etPsd.getText().toString();
            // For example, a phone of "138" with an empty password disables the button. The values
            // are not trimmed, so a single space counts as filled in.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(psd)){
                tvLogin.setEnabled(true);
            }else {
                tvLogin.setEnabled(false);

            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void initData() {
        model = new BusinessImpl();
        // The captcha response comes back through GetTuCodeSuccess, because this activity is
        // passed as the listener.
        model.handlerCode(this,this);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_register:
                toActivity(RegisterActivity.class);
                break;
            case R.id.img_tu_code:
                // Tapping the image fetches a new captcha, which replaces both the picture and
                // encode.
                model.handlerCode(this,this);
                break;
            case R.id.tv_forget_pwd://忘记密碼
                toActivity(FindPsdActivity.class);
                break;
            case R.id.tv_login://登錄
                toLogin();
                break;
            case R.id.textView2:
                //用户协议
                Intent intent2 = new Intent(LoginActivity.this, ProtocolDetailActivity.class);
                intent2.putExtra("title", "用户协议");
                startActivity(intent2);
                break;
            case R.id.textView4:
                //隱私協議
                Intent intent3 = new Intent(LoginActivity.this, ProtocolDetailActivity.class);
                intent3.putExtra("title", "隐私协议");
                startActivity(intent3);
                break;
            default:break;
        }
    }

    private void toLogin() {

        phone = etPhone.getText().toString();
        psd = etPsd.getText().toString();
        String s = tuCode.getText().toString();
        // The agreement checkbox is tested before any field check, so nothing is sent until it is
        // ticked; phone and psd have already been captured at this point.
        if (!cb_check.isChecked()){
            Toast.makeText(this, "请先阅读并同意相关用户协议与隐私政策", Toast.LENGTH_LONG).show();
            return;
        }
        // The model is called only when CheckUtil accepts all three fields, and it gets the typed
        // code together with the encode of the captcha on screen.
        if (CheckUtil.checkEditText(this,etPhone,etPsd,tuCode)){

          model.handlerLogin(this,phone,psd,s,encode,this);
        }

    }


    @Override
    public void GetTuCodeSuccess(EvcResponse<TuCodeDateBean> tuCodeDateBean) {
        // On failure nothing is shown and encode keeps its previous value.
        if (tuCodeDateBean.isSuccess()){
            //显示图片
            if (tuCodeImg!=null && !isDestroy(this)){
                Glide.with(this).load(tuCodeDateBean.Data.getImageUrl()).into(tuCodeImg);
            }
            //保存秘钥
            encode = tuCodeDateBean.Data.getEnCode();

        }
    }

    @Override
    public void GetLoginSuccess(EvcResponse<LoginDateBean> dateBean) {
        // The token and member fields go both to preferences and to the Constants statics, so both
        // places hold the new session.
        if (dateBean.isSuccess() && dateBean.Data!=null){
            SpUtil.getInstance().setStringValue("token",dateBean.Data.getToken());
            SpUtil.getInstance().setStringValue("MemberOID",dateBean.Data.getMemberOID());
            SpUtil.getInstance().setStringValue("MemberName",dateBean.Data.getMemberName());
            Constants.TOKEN = dateBean.Data.getToken();
            Constants.USERID = dateBean.Data.getMemberOID();
            Constants.USERPNAME = dateBean.Data.getMemberName();
            // Credentials are written only when "save password" is ticked; when it is unticked
            // nothing is written here, so values saved earlier stay in place.
            if(checkBox.isChecked()){
                SpUtil.getInstance().setStringValue("phone",phone);
                SpUtil.getInstance().setStringValue("psd",psd);
                SpUtil.getInstance().setBooleanValue("checked",true);
            }
            isFirstLogin();

        }
        // Runs for every response, success or failure, showing the server's ErrorMsg.
        CommonUtil.showToast(dateBean.ErrorMsg);
    }
    /**
     * When "islogin" reads false, it is set to true and the guide screen opens, so only the first
     * successful login shows the guide; every later one goes to MainActivity.
     */
    private void isFirstLogin(){
        isFirstLogin = SpUtil.getInstance().getBooleanValue("islogin");
        if (!isFirstLogin){//第一次进入
            SpUtil.getInstance().setBooleanValue("islogin",true);
            toActivityFinish(GuideActivity.class);
        }else {//不是第一次进入
            toActivityFinish(MainActivity.class);
        }
    }

}
