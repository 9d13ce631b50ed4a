/*
 * Drives RegisterActivity against the test backend: the captcha image, the SMS code request with
 * its countdown, and the register button. getSmsCode types the phone and captcha, taps the code
 * button, settles, and then types the SMS code the backend last sent. passwords fills both login
 * fields and both trade password fields. The first test registers PHONE and then tries the same
 * number again. The second test goes through each refusal in turn and ends with no member stored
 * for PHONE.
 */
package com.lordelia.tlhongdou.ui.loginbusiness;

import android.os.Looper;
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

import java.time.Duration;

import backend.Backend;
import backend.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * This phone must not be registered when the tests start, because the first registration is
     * expected to succeed.
     */
    private static final String PHONE = "13900000009";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
    }

    private RegisterActivity open() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TestApp.settle();
        return activity;
    }

    private static void type(RegisterActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(RegisterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Phone and captcha typed, "获取验证码" tapped; the SMS code the server sent is typed in. */
    private void getSmsCode(RegisterActivity activity, String captcha) {
        type(activity, R.id.edit_phone, PHONE);
        type(activity, R.id.et_tu_code, captcha);
        activity.findViewById(R.id.tv_code).performClick();
        TestApp.settle();
        // When the backend sent no SMS, 000000 is typed instead, so the field is never left empty.
        type(activity, R.id.et_code, backend.lastSms(PHONE) == null ? "000000" : backend.lastSms(PHONE));
    }

    /**
     * The first login and trade passwords are always abc123 and 888888; only the second entries
     * change, so each mismatch can be tested on its own.
     */
    private static void passwords(RegisterActivity activity, String login2, String trade2) {
        type(activity, R.id.et_pwd_1, "abc123");
        type(activity, R.id.et_pwd_2, login2);
        type(activity, R.id.et_money_psd, "888888");
        type(activity, R.id.et_money_psd2, trade2);
    }

    @Test
    public void registersNewMemberAndRefusesTheSamePhoneTwice() {
        RegisterActivity activity = open();
        ImageView captchaImage = activity.findViewById(R.id.img_tu_code);
        TestApp.waitUntil(() -> captchaImage.getDrawable() != null);
        // The invite field already holds WD10001 before anything is typed.
        assertEquals("WD10001", text(activity, R.id.et_invite_code));

        getSmsCode(activity, backend.lastCaptcha());
        // After a code is sent, the button shows a countdown; ten idle seconds later it reads 50s,
        // so it started at 60s.
        assertTrue(text(activity, R.id.tv_code).matches("\\d+s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("50s", text(activity, R.id.tv_code));

        passwords(activity, "abc123", "888888");
        assertTrue(activity.findViewById(R.id.tv_register).isEnabled());
        activity.findViewById(R.id.tv_register).performClick();
        TestApp.settle();
        assertTrue(activity.isFinishing());
        assertEquals("注册成功", TestApp.lastToast());
        // Registration stores both passwords as typed and sets the recommender to M10001; the new
        // member's referral code must also be found through byReferrCode.
        Member member = backend.state.byTel(PHONE);
        assertEquals("abc123", member.password);
        assertEquals("888888", member.secPassword);
        assertEquals("M10001", member.recommender);
        assertNotNull(backend.state.byReferrCode(member.referrCode));

        // A second registration with the same phone is refused and the screen stays open.
        RegisterActivity again = open();
        getSmsCode(again, backend.lastCaptcha());
        passwords(again, "abc123", "888888");
        again.findViewById(R.id.tv_register).performClick();
        TestApp.settle();
        assertEquals("该手机号已注册", TestApp.lastToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void refusesWrongCaptchaWrongSmsCodeAndMismatchedPasswords() {
        RegisterActivity activity = open();
        String captcha = backend.lastCaptcha();
        // Picks a four-character code that cannot equal the real one.
        getSmsCode(activity, captcha.equals("0000") ? "1111" : "0000");
        assertEquals("图形验证码错误，请点击图片刷新后重试", TestApp.lastToast());
        // A wrong captcha sends no SMS, and the button keeps its label with no countdown.
        assertNull(backend.lastSms(PHONE));
        assertEquals("获取验证码", text(activity, R.id.tv_code));

        // a captcha serves one try: the right code no longer works after the wrong one
        getSmsCode(activity, captcha);
        assertNull(backend.lastSms(PHONE));

        // Clicking the image gets a new captcha, so the next SMS request can succeed.
        activity.findViewById(R.id.img_tu_code).performClick();
        TestApp.settle();
        getSmsCode(activity, backend.lastCaptcha());
        String sms = backend.lastSms(PHONE);
        // Types a six-digit code that cannot equal the one that was sent.
        type(activity, R.id.et_code, sms.equals("000000") ? "111111" : "000000");
        passwords(activity, "abc123", "888888");
        activity.findViewById(R.id.tv_register).performClick();
        TestApp.settle();
        assertEquals("短信验证码错误", TestApp.lastToast());

        // Errors are caught one at a time: SMS code, then the login password pair, then the trade
        // password pair; each step corrects the error before it.
        type(activity, R.id.et_code, sms);
        passwords(activity, "abc124", "888888");
        activity.findViewById(R.id.tv_register).performClick();
        TestApp.settle();
        assertEquals("两次输入的登录密码不一致", TestApp.lastToast());

        passwords(activity, "abc123", "888889");
        activity.findViewById(R.id.tv_register).performClick();
        TestApp.settle();
        assertEquals("两次输入的交易密码不一致", TestApp.lastToast());
        assertNull(backend.state.byTel(PHONE));
        assertFalse(activity.isFinishing());
    }
}
