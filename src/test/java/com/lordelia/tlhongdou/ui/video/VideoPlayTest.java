package com.lordelia.tlhongdou.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordelia.tlhongdou.TestApp;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Member;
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
        me = TestApp.loginAs(TestApp.seeded("13800000002"));
    }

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
        backend.state.video(24).likes.put(me.uid, "2020-05-01 10:00:00");
        backend.state.video(25).likes.put(me.uid, "2020-05-01 10:00:00");
        VideoPlay2Activity activity = VideoScreens.start(backend, VideoPlay2Activity.class,
                VideoScreens.intent(VideoPlay2Activity.class, 0, 2, 1));
        VerticalViewPager pager = activity.findViewById(R.id.vertical_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        View follow = VideoScreens.current(activity).findViewById(R.id.btn_follow);
        VideoScreens.tap(backend, follow);
        assertTrue(backend.state.follows(me, TestApp.seeded("13800000003")));
        assertEquals("关注成功", TestApp.lastToast());
        assertEquals(View.INVISIBLE, follow.getVisibility());
    }
}
