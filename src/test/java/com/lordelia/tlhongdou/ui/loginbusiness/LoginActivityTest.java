/*
 * Robolectric tests drive LoginActivity and the two guide screens against the backend that
 * TestApp.server returns. Results are read from SpUtil, Constants, the activity a screen started
 * and the last toast. Each test opens the screen with open, types with fill, clicks the login
 * button and settles before it asserts. The first test logs the same member in twice: the first
 * login leads to GuideActivity and the second to MainActivity, with the saved phone and password
 * filled in. The second test checks the order of refusals: agreement box, then captcha, then
 * password.
 */
package com.lordelia.tlhongdou.ui.loginbusiness;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.lordelia.common.utils.SpUtil;
import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.activity.Guide2Activity;
import com.lordelia.tlhongdou.ui.activity.GuideActivity;
import com.lordelia.tlhongdou.ui.activity.MainActivity;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The tests read the captcha the server issued from lastCaptcha, and check the issued tokens
     * in state.
     */
    private Backend backend;
    /**
     * open replaces this field, so fill and started always act on the screen that was opened last.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
    }

    private void open() {
        // setup takes the activity through create, start and resume, and settle runs before any
        // test reads backend.lastCaptcha, which the first test does right after open.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.settle();
    }

    /**
     * Sets the phone, password and captcha fields in one step; the caller sets the two checkboxes.
     */
    private void fill(String phone, String password, String captcha) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_psd)).setText(password);
        ((EditText) login.findViewById(R.id.et_tu_code)).setText(captcha);
    }

    /**
     * Returns the class of the next activity the screen started, or null when it started none,
     * which the refusal test expects.
     */
    private Class<?> started() {
        Intent next = shadowOf(login).getNextStartedActivity();
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    @Test
    public void logsInToTheGuideTheFirstTimeAndToMainAfter() {
        open();
        // Uses the code the backend issued last, so the captcha check passes.
        fill("13800000001", "123456", backend.lastCaptcha());
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        ((CheckBox) login.findViewById(R.id.cb_save_psd)).setChecked(true);
        // Both the agreement box and the save-password box are ticked; the saved values are what
        // the second open finds in the fields.
        login.findViewById(R.id.tv_login).performClick();
        TestApp.settle();

        Member member = TestApp.seeded("13800000001");
        // The stored token must be one the backend holds for this member, and Constants.TOKEN must
        // match the stored value.
        assertEquals(member, backend.state.tokens.get(SpUtil.getInstance().getStringValue("token")));
        assertEquals(Constants.TOKEN, SpUtil.getInstance().getStringValue("token"));
        assertEquals(member.oid, SpUtil.getInstance().getStringValue("MemberOID"));
        assertEquals(member.niName, SpUtil.getInstance().getStringValue("MemberName"));
        assertEquals(member.oid, Constants.USERID);
        assertEquals(member.niName, Constants.USERPNAME);
        // This member's first login goes to the guide, and the login screen finishes itself.
        assertEquals(GuideActivity.class, started());
        assertTrue(login.isFinishing());

        // After reopening, phone and password come back from the save-password choice, so only the
        // captcha and the agreement box are set again.
        open();
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("123456", ((EditText) login.findViewById(R.id.et_psd)).getText().toString());
        ((EditText) login.findViewById(R.id.et_tu_code)).setText(backend.lastCaptcha());
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        TestApp.settle();
        // The second login of the same member skips the guide.
        assertEquals(MainActivity.class, started());
    }

    @Test
    public void refusesWithoutAgreementCaptchaOrTheRightPassword() {
        open();
        ImageView captcha = login.findViewById(R.id.img_tu_code);
        // Waits for the captcha image before recording the code, so the click below replaces a
        // known code.
        TestApp.waitUntil(() -> captcha.getDrawable() != null);
        String first = backend.lastCaptcha();
        captcha.performClick();
        TestApp.settle();
        // Clicking the image must make the server issue a different code.
        assertNotEquals(first, backend.lastCaptcha());

        // The button is disabled on an empty form, but an empty captcha is enough to enable it, so
        // the captcha is checked only on click.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        fill("13800000001", "wrong", "");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());

        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请先阅读并同意相关用户协议与隐私政策", TestApp.lastToast());

        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        TestApp.settle();
        // With the agreement ticked and no captcha typed, the toast repeats the captcha field's
        // hint text.
        assertEquals(((EditText) login.findViewById(R.id.et_tu_code)).getHint().toString(), TestApp.lastToast());

        ((EditText) login.findViewById(R.id.et_tu_code)).setText(backend.lastCaptcha());
        login.findViewById(R.id.tv_login).performClick();
        TestApp.settle();
        // The right captcha with a wrong password gives a toast that mentions the password, starts
        // no activity and saves an empty token.
        assertTrue(TestApp.lastToast().contains("密码"));
        assertNull(started());
        assertEquals("", SpUtil.getInstance().getStringValue("token"));
    }

    @Test
    public void theGuideLeadsToMain() {
        // Each guide screen is built on its own: the first one's next button opens Guide2Activity,
        // the second one's opens MainActivity, and each finishes.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.guide_next).performClick();
        assertEquals(Guide2Activity.class, shadowOf(shadowOf(guide).getNextStartedActivity()).getIntentClass());
        assertTrue(guide.isFinishing());

        TestApp.settle();
        Guide2Activity guide2 = Robolectric.buildActivity(Guide2Activity.class).setup().get();
        guide2.findViewById(R.id.guide2_next).performClick();
        assertEquals(MainActivity.class, shadowOf(shadowOf(guide2).getNextStartedActivity()).getIntentClass());
        assertTrue(guide2.isFinishing());
    }
}
