/*
 * Tests of MainActivity's Mine tab, reached through MineTab: the profile header and counts, the
 * signature editor, the header and drawer shortcuts, and logging out. setUp turns on real draw
 * traversals and tearDown turns them off again; the switch is static, so leaving it on would carry
 * into other tests. The helpers tap a view or pick a drawer item, idle the main looper for a
 * second, then report the class of the next started screen, or null when nothing was started.
 * pullDown drags a finger down the refresh layout to reload the profile and counts from the
 * backend.
 */
package com.lordelia.tlhongdou.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.lordelia.common.utils.SpUtil;
import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fan.FansActivity;
import com.lordelia.tlhongdou.ui.fan.FocusListActivity;
import com.lordelia.tlhongdou.ui.fan.FriendListActivity;
import com.lordelia.tlhongdou.ui.fragment.model.impl.UserImpl;
import com.lordelia.tlhongdou.ui.loginbusiness.LoginActivity;
import com.lordelia.tlhongdou.ui.menu.AboutHdActivity;
import com.lordelia.tlhongdou.ui.menu.ChongZhiWDActivity;
import com.lordelia.tlhongdou.ui.menu.DealTypeActivity;
import com.lordelia.tlhongdou.ui.menu.IdentityAuthenticationActivity;
import com.lordelia.tlhongdou.ui.menu.PartnerActivity;
import com.lordelia.tlhongdou.ui.menu.ServiceActivity;
import com.lordelia.tlhongdou.ui.menu.UserManagerActivity;
import com.lordelia.tlhongdou.ui.userinfo.StartGradeActivity;
import com.lordelia.tlhongdou.ui.userinfo.UpdateSignActivity;
import com.lordelia.tlhongdou.ui.userinfo.UserInfoActivity;
import com.lordelia.tlhongdou.ui.userinfo.UserMessageActivity;
import com.lordelia.tlhongdou.utils.SPUtil;
import com.tuoluo.weibu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

import backend.Backend;
import backend.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 5, 7 and 8 on MainActivity's Mine tab. Frames are drawn so the drawer and the pull-down spinner move. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentTest {

    /**
     * Backend whose state the tests change directly.
     */
    private Backend backend;
    private Member me;
    /**
     * Opened once per test after login; view is the fragment's root view, searched by every
     * findViewById here.
     */
    private MineTab tab;
    private View mine;

    @Before
    public void setUp() throws Exception {
        // A static Robolectric switch that lets the drawer and the refresh spinner animate when
        // frames run.
        ShadowView.setUseRealDrawTraversals(true);
        backend = TestApp.server();
        me = TestApp.loginAs(TestApp.seeded("13800000001"));
        // open runs after loginAs, so the tab's first load is made as the signed-in member.
        tab = MineTab.open();
        mine = tab.view;
    }

    @After
    public void tearDown() {
        // Puts the static switch back to false so later test classes run with the default.
        ShadowView.setUseRealDrawTraversals(false);
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /**
     * Answers the started screen's class name, or null when the tap starts nothing.
     */
    private String tap(int id) {
        return tab.tap(mine.findViewById(id));
    }

    /** Opens the drawer from its button and picks the item; answers the screen it started. */
    private String menu(int item) {
        // The drawer must be open before its item is picked; the assertion checks that the menu
        // button opened it.
        tap(R.id.img_menu);
        NavigationView navigation = mine.findViewById(R.id.navigation);
        assertTrue(((DrawerLayout) mine.findViewById(R.id.drawable)).isDrawerOpen(navigation));
        // Runs the item's action as if it had been picked from the menu, with no extra flags.
        navigation.getMenu().performIdentifierAction(item, 0);
        // A second of idling lets the drawer close and the item's handler run before the started
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = tab.started();
        // null is returned for items such as log out, which show a dialog instead of starting a
        // screen.
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Drags from y 10 to y 600 in 20-pixel steps, 30 moves each stamped y ms after the down event,
     * then lifts; the small steps let the layout follow the finger past its refresh distance.
     */
    private void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 620, MotionEvent.ACTION_UP, 100, 600, 0));
        // Idling runs the spinner animation; settle then waits for the reload answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestApp.settle();
    }

    @Test
    public void myPageShowsProfileAndCountsAndPullReloadsThem() {
        Member fan = TestApp.seeded("13800000002");
        backend.state.toggleFollow(fan, me);
        backend.state.toggleFollow(me, fan);
        backend.state.toggleFollow(me, TestApp.seeded("13800000003"));
        assertEquals(me.niName, text(R.id.user_name));
        assertEquals("微豆ID：" + me.referrCode, text(R.id.tv_user_id));
        assertEquals(me.signature, text(R.id.tv_sign));
        // The loaded user is also kept in SPUtil, read back here with the activity as context.
        assertEquals(me.niName, SPUtil.getUser(tab.activity).getNiName());

        // Only the backend's member changes, so the new name can show only after the pull reloads
        // the profile.
        me.niName = "新名字";
        pullDown(mine.findViewById(R.id.swipe_Refresh));
        assertEquals("新名字", text(R.id.user_name));
        assertEquals("1", text(R.id.tv_user_fans));
        assertEquals("2", text(R.id.tv_user_focus));
        assertEquals("1", text(R.id.tv_user_friends));
    }

    @Test
    public void signatureSavedInUpdateSignShowsOnTheTab() {
        // The tap only records a started intent; the test builds UpdateSignActivity from that
        // intent itself.
        mine.findViewById(R.id.tv_sign).performClick();
        UpdateSignActivity sign = Robolectric.buildActivity(UpdateSignActivity.class, tab.started()).setup().get();
        ((EditText) sign.findViewById(R.id.et_sign)).setText("今天也要加油");
        sign.findViewById(R.id.btn_save).performClick();
        // No pull follows the save, so the tab's signature must update from the save alone.
        TestApp.settle();

        assertEquals("今天也要加油", me.signature);
        assertEquals("修改成功！", TestApp.lastToast());
        assertEquals("今天也要加油", text(R.id.tv_sign));
    }

    @Test
    public void headerAndDrawerOpenTheirScreens() {
        // With isRz false and a pull to reload it, the verification button opens a screen; the
        // seeded member's own button starts nothing, as the next test checks.
        me.isRz = false;
        pullDown(mine.findViewById(R.id.swipe_Refresh));
        // Each tap takes its own intent off the started queue, so every check sees only its own
        // screen.
        assertEquals(FansActivity.class.getName(), tap(R.id.fan_num_linear));
        assertEquals(FocusListActivity.class.getName(), tap(R.id.focus_num_linear));
        assertEquals(FriendListActivity.class.getName(), tap(R.id.friend_num_linear));
        assertEquals(UserInfoActivity.class.getName(), tap(R.id.user_head_layout));
        assertEquals(UserInfoActivity.class.getName(), tap(R.id.user_name));
        assertEquals(UserMessageActivity.class.getName(), tap(R.id.img_msg));
        assertEquals(IdentityAuthenticationActivity.class.getName(), tap(R.id.img_rz));

        // menu() opens the drawer anew for each item.
        assertEquals(UserManagerActivity.class.getName(), menu(R.id.menu_user_manager));
        assertEquals(DealTypeActivity.class.getName(), menu(R.id.menu_deal_type));
        assertEquals(ChongZhiWDActivity.class.getName(), menu(R.id.menu_recharge));
        assertEquals(ServiceActivity.class.getName(), menu(R.id.menu_service));
        assertEquals(PartnerActivity.class.getName(), menu(R.id.menu_partner));
        assertEquals(AboutHdActivity.class.getName(), menu(R.id.menu_about));
        assertEquals(StartGradeActivity.class.getName(), menu(R.id.menu_start_grade));
    }

    @Test
    public void verifiedMemberHasNoVerificationToOpen() {
        assertNull(tap(R.id.img_rz));
    }

    @Test
    public void logOutEndsTheSessionAndTheOldTokenIsRefused() {
        // Kept so the test can check afterwards that the server dropped this token and refuses it.
        String oldToken = Constants.TOKEN;
        // Log out shows a confirmation dialog instead of a screen, so menu answers null.
        assertNull(menu(R.id.menu_login_out));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((TextView) dialog.findViewById(R.id.tv_hint_message)).getText().toString());
        // Confirming logs out: the server drops the token, the stored token becomes empty, the
        // stored user is cleared and LoginActivity is started.
        dialog.findViewById(R.id.internal_alert_ok).performClick();
        TestApp.settle();

        assertFalse(dialog.isShowing());
        assertFalse(backend.state.tokens.containsKey(oldToken));
        assertEquals("", SpUtil.getInstance().getStringValue("token"));
        assertNull(SPUtil.getUser(tab.activity));
        assertEquals(LoginActivity.class.getName(), tab.started().getComponent().getClassName());

        // Puts the old token back so the next request sends it again.
        Constants.TOKEN = oldToken;
        Object[] answer = new Object[1];
        // A direct profile request made with the old token; the one-element array holds the
        // callback's answer because a lambda can't assign a local variable.
        new UserImpl().handlerUserInfo(tab.activity, response -> answer[0] = response);
        // The answer arrives asynchronously, so the test waits for the callback before reading it.
        TestApp.waitUntil(() -> answer[0] != null);
        // The server refuses the old token.
        assertFalse(((EvcResponse<?>) answer[0]).IsSuccess);
    }

    @Test
    public void cancelClosesTheLogOutDialog() {
        menu(R.id.menu_login_out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and keeps the session, so the current token stays registered on
        // the server.
        dialog.findViewById(R.id.internal_alert_cancel).performClick();
        TestApp.settle();
        assertFalse(dialog.isShowing());
        assertTrue(backend.state.tokens.containsKey(Constants.TOKEN));
    }
}
