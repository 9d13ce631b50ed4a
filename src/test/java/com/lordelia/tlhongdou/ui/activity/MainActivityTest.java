/*
 * Drives MainActivity against the in-process server with storage and camera permissions granted.
 * It covers the loading dialog and placeholder until the feed arrives, tab switching, the update
 * prompt when the served version is newer, and the upload sheet's targets depending on sign-in. It
 * also covers the double back press that ends the app, which is observed through a temporary
 * SecurityManager that turns System.exit into an exception.
 */
package com.lordelia.tlhongdou.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.fragment.HomeFragment;
import com.lordelia.tlhongdou.ui.loginbusiness.LoginActivity;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.view.NoScrollViewPager;
import com.tencent.liteav.demo.videoediter.TCVideoPickerActivity;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

import backend.Backend;
import backend.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        // Granted before each test, so every MainActivity built here starts with these permissions
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.settle();
        // Advancing the clock by a second runs callbacks posted with a delay, which settle() alone
        // does not reach.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    @Test
    public void theTabsShowTheirPagesOnceTheFeedIsIn() {
        TestApp.loginAs(TestApp.seeded("13800000002"));
        // isShow is static and survives earlier tests, so it is reset before checking that loading
        // sets it.
        HomeFragment.isShow = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Checked right after setup, before settle() lets any answer arrive, so the dialog and
        // ll_body reflect the waiting state.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_body).getVisibility());

        TestApp.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(HomeFragment.isShow);
        assertFalse(waiting.isShowing());
        assertEquals(View.GONE, main.findViewById(R.id.ll_body).getVisibility());

        NoScrollViewPager pager = main.findViewById(R.id.no_viewpager);
        int[] tabs = {R.id.rb_home, R.id.rb_store, R.id.rb_task, R.id.rb_mine};
        // Visits pages 1, 2 and 3, then returns to 0, so each click changes the page and the loop
        // ends on the home tab; the pager and MainActivity's static index must agree each time.
        for (int page : new int[]{1, 2, 3, 0}) {
            main.findViewById(tabs[page]).performClick();
            TestApp.settle();
            assertEquals(page, pager.getCurrentItem());
            assertEquals(page, MainActivity.getFragmentPageindex());
        }
    }

    @Test
    public void aNewerVersionGoesToTheUpdaterAndTheSameOneDoesNot() {
        open();
        // With the seed version, no shown dialog carries the standard message view that the update
        // prompt uses.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(android.R.id.message));
        }

        Menu.Version version = backend.state.part(Menu.Store.class).version;
        // Raising VersionDate on the served version makes it newer than the app's, so the second
        // open must prompt with the server's summary.
        version.VersionDate = 2;
        open();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals(version.UpdateSummary, ((TextView) update.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void uploadRecordsWhenLoggedInElseGoesToLogin() {
        TestApp.loginAs(TestApp.seeded("13800000002"));
        MainActivity main = open();
        main.findViewById(R.id.img_up_video).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ll_start_live).performClick();
        Intent record = shadowOf(main).getNextStartedActivity();
        assertEquals(TCVideoRecordActivity.class, shadowOf(record).getIntentClass());
        // Recording limits of 5 s and 20 s in milliseconds, plus the flag that sends the recording
        // on to the editor.
        assertEquals(5000, record.getIntExtra("record_config_min_duration", 0));
        assertEquals(20000, record.getIntExtra("record_config_max_duration", 0));
        assertTrue(record.getBooleanExtra("record_config_go_editer", false));
        sheet.findViewById(R.id.ll_start_video).performClick();
        assertEquals(TCVideoPickerActivity.class, shadowOf(shadowOf(main).getNextStartedActivity()).getIntentClass());

        // Clearing the static token is enough to count as signed out without touching stored
        // preferences, and the same sheet stays usable.
        Constants.TOKEN = "";
        sheet.findViewById(R.id.ll_start_live).performClick();
        assertEquals(LoginActivity.class, shadowOf(shadowOf(main).getNextStartedActivity()).getIntentClass());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsEverything() {
        // Opening a second activity first shows that the double back finishes every activity, not
        // only MainActivity.
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestApp.settle();
        MainActivity main = controller.get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        // The first press only warns through a toast and consumes the key.
        assertEquals(main.getString(R.string.login_out), TestApp.lastToast());
        assertFalse(search.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // checkPermission is left empty so restoring the old manager and other checks pass; only
        // exit is turned into an exception carrying its status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Both presses happen within milliseconds, inside the two-second window, so this one
            // counts as the confirming press.
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the app exits");
        } catch (SecurityException expected) {
            // Expects status 0 from the exit call; the finally block restores the previous manager
            // even if this assertion fails.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(search.isFinishing());
        assertTrue(main.isFinishing());
    }
}
