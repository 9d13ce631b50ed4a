/*
 * Tests of the password reset screen. getSmsCode types the account, the phone and the captcha,
 * then requests an SMS code, and submit types that code and the new password twice before tapping
 * the submit button. backend.lastCaptcha and backend.lastSms read back what the server issued, so
 * the test can type values that are either right or wrong on purpose. One test resets the password
 * with the right code; the other checks that a mismatched account gets no SMS and that a wrong
 * code, or a right code for another account, changes nothing.
 */
package com.lordelia.tlhongdou.ui.loginbusiness;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordelia.tlhongdou.TestApp;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FindPsdActivityTest {

    /**
     * Phone of the first seeded member, typed as the phone in every request.
     */
    private static final String PHONE = "13800000001";
    private Backend backend;
    private FindPsdActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        // A fresh screen for each test; settle lets its first loading finish.
        activity = Robolectric.buildActivity(FindPsdActivity.class).setup().get();
        TestApp.settle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Account and phone typed with the captcha shown, "获取验证码" tapped. */
    private void getSmsCode(String account) {
        // account may differ from PHONE, to test an account that does not match the phone.
        type(R.id.et_user, account);
        type(R.id.et_phone, PHONE);
        // lastCaptcha is the captcha the server last issued, so this field holds the right value.
        type(R.id.et_tu_code, backend.lastCaptcha());
        activity.findViewById(R.id.tv_get_code).performClick();
        TestApp.settle();
    }

    private void submit(String code, String password) {
        type(R.id.et_code, code);
        type(R.id.et_pwd_1, password);
        type(R.id.et_pwd_2, password);
        activity.findViewById(R.id.tv_register).performClick();
        TestApp.settle();
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        assertEquals("去登陆", ((TextView) activity.findViewById(R.id.tv_tight)).getText().toString());
        ImageView captchaImage = activity.findViewById(R.id.img_tu_code);
        // Waits until the captcha image has loaded before a code is requested.
        TestApp.waitUntil(() -> captchaImage.getDrawable() != null);

        getSmsCode(PHONE);
        // Once a code is sent, the button shows a countdown: digits followed by s.
        assertTrue(((TextView) activity.findViewById(R.id.tv_get_code)).getText().toString().matches("\\d+s"));
        submit(backend.lastSms(PHONE), "654321");

        assertTrue(activity.isFinishing());
        assertEquals("密码修改成功，请重新登录", TestApp.lastToast());
        // The seeded member's password is now the new one.
        assertEquals("654321", TestApp.seeded(PHONE).password);
    }

    @Test
    public void refusesAnotherAccountAndAWrongSmsCode() {
        getSmsCode("13800000002");
        assertEquals("账号与手机号不匹配", TestApp.lastToast());
        // The mismatched account got no SMS for the phone.
        assertNull(backend.lastSms(PHONE));

        // Tapping the image fetches a new captcha before the second request.
        activity.findViewById(R.id.img_tu_code).performClick();
        TestApp.settle();
        getSmsCode(PHONE);
        String sms = backend.lastSms(PHONE);
        // A code that surely differs from the one sent.
        submit(sms.equals("000000") ? "111111" : "000000", "654321");
        assertEquals("短信验证码错误", TestApp.lastToast());

        // the code went to 13800000001: it can't reset 13800000002's password
        type(R.id.et_user, "13800000002");
        // The real code, sent to the first phone, is refused for the second account as well.
        submit(sms, "654321");
        assertEquals("短信验证码错误", TestApp.lastToast());
        assertEquals("123456", TestApp.seeded("13800000002").password);
        // Both passwords keep their seeded value, and the screen stays open.
        assertEquals("123456", TestApp.seeded(PHONE).password);
        assertFalse(activity.isFinishing());
    }
}
