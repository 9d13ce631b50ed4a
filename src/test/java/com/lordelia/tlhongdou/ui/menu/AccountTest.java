/*
 * Tests the menu's account screens against the test backend, with a member signed in through
 * MenuTesting.session. passwordScreen opens UpdateLoginPsdActivity with a "type" value in a
 * bundle: 1 changes the login password and 2 the trade password, matching the two entries on the
 * account screen. fill types the SMS code and both password fields, then taps save and settles.
 * Assertions compare toasts and started activities with the fields of the member that session
 * returned. The real-name tests check that the name and ID number are stored and an order is
 * created, and that an unpaid fee leaves the member unverified.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.loginbusiness.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Member;
import backend.Menu;

import com.tuoluo.weibu.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account management: phone and role, the two password changes, the real-name check. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Every test here signs in this seeded member; its login password starts as 123456.
     */
    private static final String TEL = "13800000003";
    private Backend backend;
    private Member me;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        // Reset before each test; the real-name test then waits for the cancelled-payment toast.
        PayTask.testResultStatus = null;
        // The returned member is read after each screen acts, so password and identity changes
        // show on its fields.
        me = MenuTesting.session(TEL);
    }

    /**
     * The screen reads its mode from an int "type" inside a Bundle stored under the "bundle"
     * extra, the same shape the account screen sends.
     */
    private Activity passwordScreen(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Intent intent = new Intent().putExtra("bundle", bundle);
        return Robolectric.buildActivity(UpdateLoginPsdActivity.class, intent).setup().get();
    }

    private static void fill(Activity screen, String code, String psd, String psd2) {
        ((EditText) screen.findViewById(R.id.et_phone_code)).setText(code);
        ((EditText) screen.findViewById(R.id.et_login_psd)).setText(psd);
        ((EditText) screen.findViewById(R.id.et_login_psd_ok)).setText(psd2);
        // fill taps save and settles, so each call is one whole attempt and its toast is ready
        // right after.
        screen.findViewById(R.id.btn_save).performClick();
        TestApp.settle();
    }

    @Test
    public void accountShowsPhoneAndRoleAndOpensItsEntries() {
        Activity screen = Robolectric.buildActivity(UserManagerActivity.class).setup().get();
        assertEquals(TEL, ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        // This member's role shows as the ordinary-member label.
        assertEquals("普通会员", ((TextView) screen.findViewById(R.id.tv_yz)).getText().toString());

        int[] entries = {R.id.tv_update_login_psd, R.id.tv_update_deal_psd};
        // Entry order gives the type: the login password entry sends 1 and the trade password
        // entry sends 2.
        for (int i = 0; i < entries.length; i++) {
            screen.findViewById(entries[i]).performClick();
            TestApp.settle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(UpdateLoginPsdActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(i + 1, next.getBundleExtra("bundle").getInt("type"));
        }
        screen.findViewById(R.id.rl_Authentication).performClick();
        TestApp.settle();
        assertEquals(IdentityAuthenticationActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bothPasswordsChangeWithTheSmsCodeAndLeadToLogin() {
        // Type 1 changes password and type 2 changes secPassword, as the checks after the loop
        // show.
        for (int type = 1; type <= 2; type++) {
            Activity screen = passwordScreen(type);
            TextView code = screen.findViewById(R.id.tv_code);
            code.performClick();
            TestApp.settle();
            assertEquals("验证码已发送", TestApp.lastToast());
            // After the code is sent, the button shows a countdown that ends in s; the button text
            // is also the failure message.
            assertTrue(code.getText().toString(), code.getText().toString().endsWith("s"));

            // The code is taken from the backend's record for TEL, and both password fields match.
            fill(screen, backend.state.smsCodes.get(TEL), "newpass" + type, "newpass" + type);
            assertEquals("修改成功！", TestApp.lastToast());
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
        assertEquals("newpass1", me.password);
        assertEquals("newpass2", me.secPassword);
    }

    @Test
    public void passwordChangeRefusesAnEmptyFieldAndAWrongCode() {
        Activity screen = passwordScreen(1);
        screen.findViewById(R.id.tv_code).performClick();
        TestApp.settle();
        // With the code left empty, the screen refuses with the enter-code toast.
        fill(screen, "", "newpass1", "newpass1");
        assertEquals("请输入验证码", TestApp.lastToast());

        String sent = backend.state.smsCodes.get(TEL);
        // A wrong code, and then the right code with passwords that differ, both end in the same
        // failure toast, and the password stays 123456.
        fill(screen, sent.equals("000000") ? "111111" : "000000", "newpass1", "newpass1");
        assertEquals("修改失败！", TestApp.lastToast());
        fill(screen, sent, "newpass1", "otherpass");
        assertEquals("修改失败！", TestApp.lastToast());
        assertEquals("123456", me.password);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void realNameCheckSubmitsButAnUnpaidFeeLeavesTheMemberUnverified() throws Exception {
        Activity screen = Robolectric.buildActivity(IdentityAuthenticationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("张明");
        ((EditText) screen.findViewById(R.id.et_id_card)).setText("110101199003074518");
        screen.findViewById(R.id.tv_submit).performClick();
        // Submitting starts the payment, and the wait ends when the payment reports cancelled.
        TestApp.waitUntil(() -> "已取消支付".equals(TestApp.lastToast()));

        assertEquals("张明", me.actualName);
        assertEquals("110101199003074518", me.identityCard);
        // Submitting creates an RZ order whose post form carries its own order number as
        // out_trade_no.
        Menu.Order order = backend.state.part(Menu.Store.class).orders.get(0);
        assertEquals("RZ", order.kind);
        assertTrue(order.postForm, order.postForm.contains("out_trade_no=" + order.no));
        assertFalse(order.paid);
        // The unpaid order leaves the member unverified both in the backend record and in the
        // MemberView answer.
        assertFalse(me.isRz);
        assertFalse(MenuTesting.memberView().getMember().isIsRZ());
        assertNotEquals("支付成功！", TestApp.lastToast());
    }

    @Test
    public void realNameCheckRefusesAnEmptyIdNumber() {
        Activity screen = Robolectric.buildActivity(IdentityAuthenticationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("张明");
        screen.findViewById(R.id.tv_submit).performClick();
        TestApp.settle();
        assertEquals("请输入身份证号", TestApp.lastToast());
        // A missing ID number is refused; no order is created and the card field stays empty.
        assertTrue(backend.state.part(Menu.Store.class).orders.isEmpty());
        assertEquals("", me.identityCard);
    }
}
