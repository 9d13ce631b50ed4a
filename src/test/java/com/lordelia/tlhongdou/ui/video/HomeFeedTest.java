/*
 * Exercises the home feed in MainActivity against the Backend. It covers opening the feed, paging
 * the VerticalViewPager, pull to refresh, switching tabs, following, liking, the comment, share
 * and gift dialogs, the timed watch reward, and the live and search entries. openFeed must run
 * first in each test: it starts MainActivity and waits until the pager has an adapter. page()
 * moves the pager and returns the page view in front, and most taps that call the server go
 * through VideoScreens.tap with the backend. Results are checked both in backend.state and in the
 * views.
 */
package com.lordelia.tlhongdou.ui.video;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.activity.LiveActivity;
import com.lordelia.tlhongdou.ui.activity.MainActivity;
import com.lordelia.tlhongdou.ui.activity.SearchActivity;
import com.lordelia.tlhongdou.ui.fragment.HomeFragment;
import com.lordelia.tlhongdou.view.CircleProgressbar;
import com.lzy.okgo.OkGo;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;

import backend.Backend;
import backend.Member;
import backend.State;
import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed, tab 0 of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private Backend backend;
    private Member me;
    /**
     * openFeed sets this and the pager; the helpers below read both fields, so openFeed must run
     * before any of them.
     */
    private MainActivity main;
    private VerticalViewPager pager;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        me = TestApp.loginAs(TestApp.seeded("13800000002"));
        // HomeFragment.isShow is static and so carries over from one test to the next; it is set
        // to false before each test opens the feed.
        HomeFragment.isShow = false;
    }

    private void openFeed() {
        main = VideoScreens.start(backend, MainActivity.class, null);
        pager = main.findViewById(R.id.vertical_pager);
        // The adapter is present only once the first page has arrived, so this wait ends after the
        // feed's first load.
        TestApp.waitUntil(() -> pager.getAdapter() != null);
        TestApp.settle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A finger dragged down the feed from near its top: the layout starts refreshing. It tells its
     * listener at the end of its spinner's animation, which runs as frames are drawn; the host
     * draws none, so the listener is told here as that animation's end would.
     */
    private void pullDown() throws ReflectiveOperationException {
        SwipeRefreshLayout refresh = main.findViewById(R.id.video_refresh);
        long t = SystemClock.uptimeMillis();
        // Touches down near the top of the refresh layout and drags down from y 80 to 460 in steps
        // of 20, with event times rising alongside. It then lifts, which leaves the layout
        // refreshing.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 60, 0));
        for (int y = 80; y <= 460; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 160, 460, 0));
        assertTrue(refresh.isRefreshing());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The count of handled requests is taken before the call, so the wait below ends only once
        // the refresh request has reached the backend.
        int before = backend.handled();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        TestApp.waitUntil(() -> backend.handled() > before);
        TestApp.settle();
        // The spinner must stop once the refreshed list has arrived.
        assertFalse(refresh.isRefreshing());
    }

    private View page(int position) {
        // Jumps without a smooth scroll, so the page change and any load it triggers happen in one
        // step.
        pager.setCurrentItem(position, false);
        TestApp.settle();
        return VideoScreens.current(main);
    }

    @Test
    public void browseTheFeedItsTabsRefreshPagingAndPause() throws Exception {
        openFeed();
        // The first page holds 20 videos, with the newest seeded one on top.
        assertEquals(20, pager.getAdapter().getCount());
        assertEquals("城市夜景 #25", text(page(0), R.id.tv_title));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After 200 ms of main looper time the ll_body view is gone.
        assertEquals(View.GONE, main.findViewById(R.id.ll_body).getVisibility());

        State.Video video = new State.Video();
        video.uid = 10001;
        video.title = "刚发布的视频";
        video.href = "http://203.0.113.10/files/video/new.mp4";
        // A video added on the server shows only after the refresh below, which puts it on top.
        backend.state.addVideo(video);
        pullDown();
        assertEquals("刚发布的视频", text(page(0), R.id.tv_title));

        View cover = page(0).findViewById(R.id.player_iv_cover);
        // The first tap on the player shows the cover image and the second tap hides it again.
        page(0).findViewById(R.id.videoPlayer).performClick();
        assertEquals(View.VISIBLE, cover.getVisibility());
        page(0).findViewById(R.id.videoPlayer).performClick();
        assertEquals(View.INVISIBLE, cover.getVisibility());
        TestApp.settle();

        // Reaching the last of the first 20 loads the next page. The failure test ends at 25
        // without the video added above, so with it the count reaches 26 (20 + 6).
        page(19);
        TestApp.waitUntil(() -> pager.getAdapter().getCount() == 26);
        assertEquals("加载成功", TestApp.lastToast());

        // Following that seeded member on the server before tapping the follow tab makes the tab
        // list that member's 8 videos, newest first.
        backend.state.toggleFollow(me, TestApp.seeded("13800000003"));
        VideoScreens.tap(backend, main.findViewById(R.id.tv_focus));
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals("山顶日出 #24", text(page(0), R.id.tv_title));

        // Going back to the recommended tab loads its first 20 again.
        VideoScreens.tap(backend, main.findViewById(R.id.tv_tui));
        assertEquals(20, pager.getAdapter().getCount());
    }

    /** The network drops during a load-more and a tab switch; once back, the next page loads as before. */
    @Test
    public void aFailedLoadClosesItsSpinnersAndTheNextTryLoads() throws Exception {
        openFeed();
        int port;
        // Binds a free port and closes it at once, so nothing listens there and connections to it
        // fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // The HTTP proxy port points at the closed port and pooled connections are dropped, so the
        // next requests can't reuse an open connection and fail.
        System.setProperty("http.proxyPort", String.valueOf(port));
        OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
        page(19);
        // After the failed load-more, the loading dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        main.findViewById(R.id.tv_tui).performClick();
        TestApp.settle();
        // The failed tab switch must stop the refresh spinner as well.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.video_refresh)).isRefreshing());
        // Sets the proxy port back to the backend's, so requests reach it again.
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));

        // Moving off the last page and back onto it triggers a new load-more, which now adds the
        // remaining 5 videos.
        page(18);
        page(19);
        TestApp.waitUntil(() -> pager.getAdapter().getCount() == 25);
    }

    /**
     * Reads the resource id that the like icon's drawable was created from, so it can be compared
     * with the mipmap ids.
     */
    private static int icon(View page) {
        return shadowOf(((ImageView) page.findViewById(R.id.img_zan)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void followAnAuthorButNotYourself() {
        openFeed();
        View follow = page(0).findViewById(R.id.btn_follow);
        // The author of page 0 is the seeded member checked below; the follow goes through the
        // server.
        VideoScreens.tap(backend, follow);
        assertTrue(backend.state.follows(me, TestApp.seeded("13800000001")));
        assertEquals("关注成功", TestApp.lastToast());
        // The follow button hides once the follow succeeds.
        assertEquals(View.INVISIBLE, follow.getVisibility());

        // Page 2 holds the logged-in member's own video, so a plain click only brings the refusal
        // toast.
        page(2).findViewById(R.id.btn_follow).performClick();
        assertEquals("不能关注自己~", TestApp.lastToast());
    }

    @Test
    public void likeAndUnlikeButNotYourOwn() {
        openFeed();
        View page = page(0);
        // Each tap toggles the like on video 25, the video on page 0. The count moves between 1
        // and 0 and the heart icon swaps with it.
        VideoScreens.tap(backend, page.findViewById(R.id.img_zan));
        assertTrue(backend.state.video(25).likes.containsKey(me.uid));
        assertEquals("1", text(page, R.id.tv_zan_num));
        assertEquals(R.mipmap.icon_select_heart, icon(page));
        VideoScreens.tap(backend, page.findViewById(R.id.img_zan));
        assertTrue(backend.state.video(25).likes.isEmpty());
        assertEquals("0", text(page, R.id.tv_zan_num));
        assertEquals(R.mipmap.icon_heart_normal, icon(page));

        page(2).findViewById(R.id.img_zan).performClick();
        assertEquals("不能给自己点赞~", TestApp.lastToast());
    }

    @Test
    public void theFeedsDialogsActOnTheVideoShown() {
        openFeed();
        // The comment dialog opens from page 0 and sends its text. This adds one comment on video
        // 25 and raises the page's comment count to 1.
        VideoScreens.tap(backend, page(0).findViewById(R.id.img_msg));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_msg)).setText("第一条");
        VideoScreens.tap(backend, ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_comment));
        assertEquals(1, backend.state.video(25).comments.size());
        assertEquals("1", text(page(0), R.id.tv_comment));

        page(0).findViewById(R.id.img_share).performClick();
        // The share dialog's WeChat entry ends with the success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat).performClick();
        assertEquals("分享成功！", TestApp.lastToast());

        VideoScreens.tap(backend, page(0).findViewById(R.id.img_das));
        Dialog gifts = ShadowDialog.getLatestDialog();
        // The first row of the gift list is sent once to page 0's author and once to page 1's
        // author.
        VideoScreens.tap(backend, VideoScreens.row(gifts.findViewById(R.id.recycler_gift), 0).findViewById(R.id.gift_ll));
        VideoScreens.tap(backend, page(1).findViewById(R.id.img_das));
        gifts = ShadowDialog.getLatestDialog();
        VideoScreens.tap(backend, VideoScreens.row(gifts.findViewById(R.id.recycler_gift), 0).findViewById(R.id.gift_ll));
        // Each author gains 1 diamond, 500 to 501 and 0 to 1, the balances the rules test starts
        // from; the sender ends at 78.
        assertEquals(501.0, TestApp.seeded("13800000001").balance("ZS"), 0);
        assertEquals(1.0, TestApp.seeded("13800000003").balance("ZS"), 0);
        assertEquals(78.0, me.balance("ZS"), 0);
    }

    @Test
    public void watchRewardIsClaimedAfterTheCountdown() {
        openFeed();
        // The countdown starts at 5, the watch rewards left today, with no watch recorded yet.
        CircleProgressbar countdown = main.findViewById(R.id.circle_progressbar);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals("5", countdown.getText().toString());

        // After 31 seconds of looper time the claim button has replaced the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        View claim = main.findViewById(R.id.img_LQJL);
        assertEquals(View.VISIBLE, claim.getVisibility());
        assertEquals(View.GONE, countdown.getVisibility());

        // testSkip is static, so it is cleared in finally even if the click throws, and no later
        // test sees it set.
        TTRewardVideoAd.testSkip = true;
        try {
            claim.performClick();
            TestApp.settle();
        } finally {
            TTRewardVideoAd.testSkip = false;
        }
        // A skipped ad grants nothing: the button stays and no watch is recorded.
        assertEquals(View.VISIBLE, claim.getVisibility());
        assertEquals(0, backend.state.watchesToday(me).size());

        // A claim made through VideoScreens.tap records one watch and raises the HD balance from
        // 60 to 61. It also hides the button and lowers the countdown to 4.
        VideoScreens.tap(backend, claim);
        assertEquals("领取成功，获得1红豆", TestApp.lastToast());
        assertEquals(View.GONE, claim.getVisibility());
        assertEquals("4", countdown.getText().toString());
        assertEquals(1, backend.state.watchesToday(me).size());
        assertEquals(61.0, me.balance("HD"), 0);
    }

    @Test
    public void liveAndSearchOpenFromTheFeed() {
        openFeed();
        main.findViewById(R.id.img_live).performClick();
        Intent live = shadowOf(main).getNextStartedActivity();
        // The Intent the live button started is built into LiveActivity so its title can be
        // checked.
        LiveActivity screen = Robolectric.buildActivity(LiveActivity.class, live).setup().get();
        assertEquals("直播", ((TextView) screen.findViewById(R.id.tv_title_include)).getText().toString());

        main.findViewById(R.id.img_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
