/*
 * Checks the refusals and limits the video screens depend on. These are: no liking or following of
 * one's own video, a gift on too few diamonds, the last daily watch reward already taken, an empty
 * follow tab, and the height of a video list row. Each test logs in as the seeded member whose
 * balances or videos it needs. It then checks both the toast and backend.state, to show that a
 * refusal leaves the server unchanged.
 */
package com.lordelia.tlhongdou.ui.video;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.activity.MainActivity;
import com.lordelia.tlhongdou.ui.fragment.HomeFragment;
import com.lordelia.tlhongdou.ui.video.adapter.VideoAdapter;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import backend.Backend;
import backend.Member;
import backend.State;
import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the feed, the play screens and the dialogs rest on: refusals, a short balance, limits, an empty list. */
@RunWith(RobolectricTestRunner.class)
public class VideoRulesTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
    }

    @Test
    public void ownVideosCantBeLikedOrFollowed() {
        // This member owns video 25, shown at position 0 of this screen.
        TestApp.loginAs(TestApp.seeded("13800000001"));
        VideoPlay2Activity activity = VideoScreens.start(backend, VideoPlay2Activity.class,
                VideoScreens.intent(VideoPlay2Activity.class, 0, 1, 0));
        View page = VideoScreens.current(activity);
        // The toasts are checked right after performClick, without VideoScreens.tap and with no
        // request awaited.
        page.findViewById(R.id.img_zan).performClick();
        assertEquals("不能给自己点赞~", TestApp.lastToast());
        page.findViewById(R.id.btn_follow).performClick();
        assertEquals("不能关注自己~", TestApp.lastToast());
        // Settling before the checks lets any sent request land, so the empty likes and follows
        // prove that none reached the server.
        TestApp.settle();
        assertTrue(backend.state.video(25).likes.isEmpty());
        assertTrue(backend.state.follows.isEmpty());
    }

    @Test
    public void aGiftOnAShortBalanceShowsTheServersMessage() {
        // This member holds 0 diamonds, so any gift is more than the balance.
        TestApp.loginAs(TestApp.seeded("13800000003"));
        VideoPlayActivity activity = VideoScreens.start(backend, VideoPlayActivity.class,
                VideoScreens.intent(VideoPlayActivity.class, 10001, 1, 0));
        VideoScreens.tap(backend, VideoScreens.current(activity).findViewById(R.id.img_das));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View rose = VideoScreens.row(dialog.findViewById(R.id.recycler_gift), 0);
        VideoScreens.tap(backend, rose.findViewById(R.id.gift_ll));
        assertEquals("钻石余额不足，请先充值", TestApp.lastToast());
        // After the refusal the dialog stays open and neither balance moves.
        assertTrue(dialog.isShowing());
        assertEquals(0.0, TestApp.seeded("13800000003").balance("ZS"), 0);
        assertEquals(500.0, TestApp.seeded("13800000001").balance("ZS"), 0);
    }

    private MainActivity openFeed() {
        // Resets the static flag before the feed opens, as the feed tests do.
        HomeFragment.isShow = false;
        MainActivity main = VideoScreens.start(backend, MainActivity.class, null);
        TestApp.waitUntil(() -> ((VerticalViewPager) main.findViewById(R.id.vertical_pager)).getAdapter() != null);
        TestApp.settle();
        return main;
    }

    /**
     * A one-second watch record dated now, so it counts toward today's rewards.
     */
    private State.Watch watch(Member member) {
        State.Watch watch = new State.Watch();
        watch.uid = member.uid;
        watch.second = 1;
        watch.createTime = State.now();
        return watch;
    }

    @Test
    public void theLastWatchRewardOfTheDayIsRefusedWhenAlreadyTaken() {
        Member me = TestApp.loginAs(TestApp.seeded("13800000002"));
        // One short of the daily limit, so the countdown shows 1.
        for (int i = 0; i < State.DAILY_WATCHES - 1; i++) {
            backend.state.watches.add(watch(me));
        }
        MainActivity main = openFeed();
        TextView countdown = main.findViewById(R.id.circle_progressbar);
        assertEquals("1", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // The last watch is recorded on the server only after the countdown, so the client still
        // shows the claim button while the server refuses the claim.
        backend.state.watches.add(watch(me));

        VideoScreens.tap(backend, main.findViewById(R.id.img_LQJL));
        assertEquals("今日观看奖励已领完，明天再来吧", TestApp.lastToast());
        // The refused claim leaves the button showing, the watch count at the limit and the HD
        // balance at 60.
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_LQJL).getVisibility());
        assertEquals(State.DAILY_WATCHES, backend.state.watchesToday(me).size());
        assertEquals(60.0, me.balance("HD"), 0);
    }

    @Test
    public void followingNobodyShowsNoVideosUnderTheFollowTab() {
        TestApp.loginAs(TestApp.seeded("13800000002"));
        MainActivity main = openFeed();
        VideoScreens.tap(backend, main.findViewById(R.id.tv_focus));
        assertEquals("没有更多了", TestApp.lastToast());
        // With no videos, the claim button is still gone after the same 31 seconds that make it
        // appear on a full feed.
        assertEquals(0, ((VerticalViewPager) main.findViewById(R.id.vertical_pager)).getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.GONE, main.findViewById(R.id.img_LQJL).getVisibility());
    }

    @Test
    public void aRowOfTheVideoListFillsTheList() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The adapter gets an empty list; only a view holder of type 0 is needed here.
        RecyclerView.Adapter<?> adapter = new VideoAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(), 0);
        // Creating the holder with the RecyclerView as its parent builds the row's layout params
        // for that parent, and the height check reads them.
        View row = adapter.createViewHolder(list, 0).itemView;
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.getLayoutParams().height);
    }
}
