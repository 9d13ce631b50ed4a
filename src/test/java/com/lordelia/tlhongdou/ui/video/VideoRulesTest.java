package com.lordelia.tlhongdou.ui.video;

import android.app.Dialog;
import android.view.View;

import com.lordelia.tlhongdou.TestApp;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the play screens and dialogs rest on: refusals and a short balance. */
@RunWith(RobolectricTestRunner.class)
public class VideoRulesTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
    }

    @Test
    public void ownVideosCantBeLikedOrFollowed() {
        TestApp.loginAs(TestApp.seeded("13800000001"));
        VideoPlay2Activity activity = VideoScreens.start(backend, VideoPlay2Activity.class,
                VideoScreens.intent(VideoPlay2Activity.class, 0, 1, 0));
        View page = VideoScreens.current(activity);
        page.findViewById(R.id.img_zan).performClick();
        assertEquals("不能给自己点赞~", TestApp.lastToast());
        page.findViewById(R.id.btn_follow).performClick();
        assertEquals("不能关注自己~", TestApp.lastToast());
        TestApp.settle();
        assertTrue(backend.state.video(25).likes.isEmpty());
        assertTrue(backend.state.follows.isEmpty());
    }

    @Test
    public void aGiftOnAShortBalanceShowsTheServersMessage() {
        TestApp.loginAs(TestApp.seeded("13800000003"));
        VideoPlayActivity activity = VideoScreens.start(backend, VideoPlayActivity.class,
                VideoScreens.intent(VideoPlayActivity.class, 10001, 1, 0));
        VideoScreens.tap(backend, VideoScreens.current(activity).findViewById(R.id.img_das));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View rose = VideoScreens.row(dialog.findViewById(R.id.recycler_gift), 0);
        VideoScreens.tap(backend, rose.findViewById(R.id.gift_ll));
        assertEquals("钻石余额不足，请先充值", TestApp.lastToast());
        assertTrue(dialog.isShowing());
        assertEquals(0.0, TestApp.seeded("13800000003").balance("ZS"), 0);
        assertEquals(500.0, TestApp.seeded("13800000001").balance("ZS"), 0);
    }
}
