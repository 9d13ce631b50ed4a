/*
 * Robolectric tests of another member's profile, OtherUserInfoActivity, and its two tabs: the
 * videos the member released and the videos they liked. setUp signs in 13800000001 as me and takes
 * 13800000002 as cat, the member viewed. profileOf builds the bundle the screen reads, and
 * MessageRulesTest uses it too. The tests cover the header and the follow button, opening from a
 * comment row, paging both tabs after a refused first page, and finishing the screen before its
 * answers arrive.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.userinfo.fragment.ReleaseCenterFragment;
import com.lordelia.tlhongdou.ui.video.VideoPlayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.Member;
import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another member's profile (OtherUserInfoActivity) with its 发布 and 收藏 tabs. */
@RunWith(RobolectricTestRunner.class)
public class OtherUserInfoTest {

    private Backend backend;
    private Member me, cat;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        me = TestApp.loginAs(TestApp.seeded("13800000001"));
        cat = TestApp.seeded("13800000002");
    }

    /** The bundle FocusListActivity puts for a member it lists. */
    static Intent profileOf(Member member, String status) {
        // Every count and id goes in as a string, with uid also as an int. fanNum, focusNum and
        // friends are fixed at 3, 4 and 5 so the header asserts can spot them. status is the
        // follow state handed over, and the tests pass "0" for a member not yet followed.
        Bundle bundle = new Bundle();
        bundle.putString("avatar", member.headIcon);
        bundle.putString("niname", member.niName);
        bundle.putString("id", "" + member.uid);
        bundle.putString("fanNum", "3");
        bundle.putString("focusNum", "4");
        bundle.putString("friends", "5");
        bundle.putInt("uid", member.uid);
        bundle.putString("status", status);
        bundle.putString("oid", member.oid);
        return new Intent().putExtra("bundle", bundle);
    }

    private static String text(OtherUserInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Job 7: name, id, counts; both tabs list the member's videos and open the player there; follow toggles. */
    @Test
    public void showsTheMemberTheirVideosAndFollows() {
        // One like by cat, on video 3, gives the liked tab exactly one item.
        backend.state.video(3).likes.put(cat.uid, "2020-05-01 10:00:00");
        OtherUserInfoActivity activity = Robolectric.buildActivity(OtherUserInfoActivity.class, profileOf(cat, "0")).setup().get();
        TestApp.settle();
        assertEquals("旅行的猫", text(activity, R.id.user_name));
        // cat's uid, 10002, follows the 微豆ID： label.
        assertEquals("微豆ID：10002", text(activity, R.id.tv_user_id));
        assertEquals("3", text(activity, R.id.tv_user_fans));
        assertEquals("4", text(activity, R.id.tv_user_focus));
        assertEquals("5", text(activity, R.id.tv_user_friends));
        assertEquals("旅行的猫", text(activity, R.id.tv_title_include));

        RecyclerView released = activity.findViewById(R.id.recycler_RC);
        // The released tab must hold every backend video whose uid is cat's.
        long mine = backend.state.videos.stream().filter(video -> video.uid == cat.uid).count();
        assertEquals(mine, released.getAdapter().getItemCount());
        released.getChildAt(0).performClick();
        // The player bundle carries the member's uid, type 1 for the released tab (type 2 for the
        // liked tab below), and the tapped position.
        Bundle play = shadowOf(activity).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals(cat.uid, play.getInt("uid"));
        assertEquals(1, play.getInt("type"));
        assertEquals(0, play.getInt("position"));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        TestApp.settle();
        RecyclerView liked = activity.findViewById(R.id.recycler);
        assertEquals(1, liked.getAdapter().getItemCount());
        liked.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(cat.uid, intent.getBundleExtra("bundle").getInt("uid"));
        assertEquals(2, intent.getBundleExtra("bundle").getInt("type"));

        // Tapping follow on a member not yet followed makes the backend record the follow and
        // changes the button text to 已关注 (followed).
        activity.findViewById(R.id.tv_is_focus).performClick();
        TestApp.settle();
        assertTrue(backend.state.follows(me, cat));
        assertEquals("已关注", text(activity, R.id.tv_is_focus));
        assertEquals("关注成功", TestApp.lastToast());
    }

    /** A profile opened from a comment row gets the commenter's uid and shows the follow state it is handed. */
    @Test
    public void opensFromACommentRowWithTheMembersVideosAndFollowState() {
        // me already follows cat, so the profile opened from the comment must show 已关注 from the
        // state the comment screen hands over.
        backend.state.toggleFollow(me, cat);
        State.Comment comment = new State.Comment();
        comment.uid = cat.uid;
        comment.content = "拍得真好";
        comment.datetime = "2020-05-01 10:00:00";
        // A comment by cat on video 1 gives CommentActivity a row whose avatar tap opens cat's
        // profile.
        backend.state.video(1).comments.add(comment);
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class).setup().get();
        TestApp.settle();
        ((RecyclerView) comments.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.civ_head).performClick();

        Intent intent = shadowOf(comments).getNextStartedActivity();
        // The intent the comment row started is fed to the profile unchanged.
        OtherUserInfoActivity activity = Robolectric.buildActivity(OtherUserInfoActivity.class, intent).setup().get();
        TestApp.settle();
        assertEquals("已关注", text(activity, R.id.tv_is_focus));
        long mine = backend.state.videos.stream().filter(video -> video.uid == cat.uid).count();
        assertTrue(mine > 0);
        assertEquals(mine, ((RecyclerView) activity.findViewById(R.id.recycler_RC)).getAdapter().getItemCount());
    }

    /** Both tabs page on: a pull up after a refused first page, a pull down, then a pull up adds page 2. */
    @Test
    public void tabsPageOnAfterARefusedFirstPage() {
        // 15 more videos by cat, and cat liking every video, make both tabs longer than one page
        // of 20.
        for (int i = 0; i < 15; i++) {
            State.Video video = new State.Video();
            video.uid = cat.uid;
            backend.state.addVideo(video);
        }
        backend.state.videos.forEach(video -> video.likes.put(cat.uid, "2020-05-01 10:00:00"));
        // With cat removed, the first-page requests are refused with 用户不存在 (user does not exist).
        // cat is added back afterwards so the later pulls succeed.
        backend.state.members.remove(cat);
        OtherUserInfoActivity activity = Robolectric.buildActivity(OtherUserInfoActivity.class, profileOf(cat, "0")).setup().get();
        TestApp.settle();
        assertEquals("用户不存在", TestApp.lastToast());
        backend.state.members.add(cat);

        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            boolean released = tab instanceof ReleaseCenterFragment;
            SmartRefreshLayout refresh = tab.getView().findViewById(R.id.smart_refresh);
            RecyclerView grid = tab.getView().findViewById(released ? R.id.recycler_RC : R.id.recycler);
            // Pulling up first checks that a refused first page does not stop paging; the pull
            // down that follows then loads page one's 20 items.
            MessageRulesTest.pull(refresh, -400);
            MessageRulesTest.pull(refresh, 400);
            assertEquals(20, grid.getAdapter().getItemCount());
            grid.scrollToPosition(19);
            TestApp.settle();
            MessageRulesTest.pull(refresh, -400);
            // Page two fills up to 40: the released tab counts cat's videos, the liked tab counts
            // every video, and the total is capped at two pages of 20.
            int shown = (int) Math.min(40, backend.state.videos.stream().filter(video -> !released || video.uid == cat.uid).count());
            assertEquals(shown, grid.getAdapter().getItemCount());
            // Scrolling far past the end and finding a holder for the last position shows the
            // appended items are laid out, not only counted.
            grid.scrollBy(0, 100000);
            TestApp.settle();
            assertNotNull(grid.findViewHolderForAdapterPosition(shown - 1));
        }
    }

    /** Leaving a profile before its grids have come in is quiet. */
    @Test
    public void leavingBeforeTheGridsComeIn() {
        // Holding the state lock stops the server answering, so the screen is finished and
        // destroyed before any of its requests are handled.
        int answered = backend.handled();
        synchronized (backend.state) { // the server answers nothing while this is held
            ActivityController<OtherUserInfoActivity> profile =
                    Robolectric.buildActivity(OtherUserInfoActivity.class, profileOf(cat, "0")).setup();
            profile.get().finish();
            profile.pause().stop().destroy();
        }
        TestApp.settle();
        // Exactly two requests were handled once the lock was released, and reaching this line
        // shows their late answers did not fail the destroyed screen.
        assertEquals(answered + 2, backend.handled());
    }
}
