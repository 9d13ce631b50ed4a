/*
 * Checks the two vertical play screens, each started with VideoScreens.intent. It covers their
 * start position, paging in pages of 20, likes, follows, and the players through pause, resume and
 * destroy. The paging and lifecycle tests both loop over SCREENS, so each screen faces the same
 * checks, and the failure messages name the screen that failed. Player state is read by reflection
 * from the screen's adapter field and from each entry's txVodPlayer.
 */
package com.lordelia.tlhongdou.ui.video;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordelia.tlhongdou.TestApp;
import com.tencent.rtmp.TXVodPlayer;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.Member;
import backend.State;
import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two play screens: a profile's videos (VideoPlayActivity) and the caller's own (VideoPlay2Activity). */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    private Backend backend;
    private Member me;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        // Logs in as a member allowed to like and follow the videos these tests show.
        me = TestApp.loginAs(TestApp.seeded("13800000002"));
    }

    /**
     * The resource id of the like icon's drawable, compared with the mipmap ids below.
     */
    private static int icon(View page) {
        return shadowOf(((ImageView) page.findViewById(R.id.img_zan)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aProfilesVideosStartAtThePositionAndAreLikedAndUnliked() {
        VideoPlayActivity activity = VideoScreens.start(backend, VideoPlayActivity.class,
                VideoScreens.intent(VideoPlayActivity.class, 10001, 1, 2));
        VerticalViewPager pager = activity.findViewById(R.id.vertical_pager);
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());

        View page = VideoScreens.current(activity);
        // The page at position 2 shows video 19. The first tap likes it and the second unlikes it,
        // and the count and icon move back each time.
        VideoScreens.tap(backend, page.findViewById(R.id.img_zan));
        assertTrue(backend.state.video(19).likes.containsKey(me.uid));
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_zan_num)).getText().toString());
        assertEquals(R.mipmap.icon_select_heart, icon(page));

        VideoScreens.tap(backend, page.findViewById(R.id.img_zan));
        assertFalse(backend.state.video(19).likes.containsKey(me.uid));
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_zan_num)).getText().toString());
        assertEquals(R.mipmap.icon_heart_normal, icon(page));
    }

    @Test
    public void ownLikedVideosStartAtThePositionAndFollowTheAuthor() {
        // With these two likes the screen lists 2 videos and opens at position 1.
        backend.state.video(24).likes.put(me.uid, "2020-05-01 10:00:00");
        backend.state.video(25).likes.put(me.uid, "2020-05-01 10:00:00");
        VideoPlay2Activity activity = VideoScreens.start(backend, VideoPlay2Activity.class,
                VideoScreens.intent(VideoPlay2Activity.class, 0, 2, 1));
        VerticalViewPager pager = activity.findViewById(R.id.vertical_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        View follow = VideoScreens.current(activity).findViewById(R.id.btn_follow);
        VideoScreens.tap(backend, follow);
        // The follow made through this screen reaches the author of the video at position 1, the
        // seeded member checked here.
        assertTrue(backend.state.follows(me, TestApp.seeded("13800000003")));
        assertEquals("关注成功", TestApp.lastToast());
        assertEquals(View.INVISIBLE, follow.getVisibility());
    }

    /**
     * Holds both play screens, so the loops below run the same checks on each one.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(VideoPlayActivity.class, VideoPlay2Activity.class);

    /** Whether a page's player of the screen still holds its video (the player reports a length only then). */
    private static boolean anyPlayerHoldsAVideo(Activity screen) {
        List<?> players = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "adapter"), "playerInfoList");
        // At least two players must exist, so a false result means every player holds no video
        // rather than that the list is empty.
        assertTrue(players.size() > 1);
        for (Object info : players) {
            if (ReflectionHelpers.<TXVodPlayer>getField(info, "txVodPlayer").getDuration() > 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bothScreensPageOnToTheEndAndKeepThePlace() {
        // with the member's 8 seeded videos, 41: three pages of 20
        for (int i = 0; i < 33; i++) {
            State.Video video = new State.Video();
            video.uid = me.uid;
            video.title = "我的视频 #" + i;
            video.href = "http://203.0.113.10/files/video/mine" + i + ".mp4";
            backend.state.addVideo(video);
        }
        for (Class<? extends Activity> screen : SCREENS) {
            // Starts at position 2 of the member's own videos.
            VerticalViewPager pager = VideoScreens.start(backend, screen, VideoScreens.intent(screen, me.uid, 1, 2))
                    .findViewById(R.id.vertical_pager);
            assertEquals(2, pager.getCurrentItem());
            // Position 19, the last of the first 20, loads the second page, giving 40 in all while
            // the pager stays at 19. Position 39 then loads the last page and takes the count past
            // 40, to 41.
            pager.setCurrentItem(19, false);
            TestApp.settle();
            assertEquals(screen.getSimpleName(), 40, pager.getAdapter().getCount());
            assertEquals(screen.getSimpleName(), 19, pager.getCurrentItem());
            pager.setCurrentItem(39, false);
            TestApp.settle();
            assertTrue(screen.getSimpleName(), pager.getAdapter().getCount() > 40);
        }
    }

    @Test
    public void bothScreensPlayOnWhenComeBackToAndReleaseEveryPlayerWhenClosed() {
        backend.state.video(24).likes.put(me.uid, "2020-05-01 10:00:00");
        backend.state.video(25).likes.put(me.uid, "2020-05-01 10:00:00");
        for (Class<? extends Activity> screen : SCREENS) {
            int before = backend.handled();
            // The count of handled requests is taken before setup, so the wait below ends only
            // once the screen's first request has reached the backend.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, VideoScreens.intent(screen, me.uid, 2, 1)).setup();
            TestApp.waitUntil(() -> backend.handled() > before);
            TestApp.settle();
            Activity activity = controller.get();
            // Takes the screen away and back through its lifecycle before the tap.
            controller.pause().stop().restart().start().resume();
            TestApp.settle();
            View page = VideoScreens.current(activity);
            // The tap shows the cover, which requires that playback went on after the screen came
            // back.
            page.findViewById(R.id.videoView).performClick();
            assertEquals(screen.getSimpleName() + " plays on", View.VISIBLE, page.findViewById(R.id.player_iv_cover).getVisibility());

            // After destroy, no player of the screen may still report a length.
            controller.pause().stop().destroy();
            assertFalse(screen.getSimpleName(), anyPlayerHoldsAVideo(activity));
        }
    }
}
