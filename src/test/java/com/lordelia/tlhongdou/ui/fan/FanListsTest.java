/*
 * Robolectric tests of the fans, follows and friends lists. Each test seeds follow edges straight
 * into the test backend's state, opens the list activity and settles pending work. It then reads
 * rows from the RecyclerView and taps their buttons, checking both the row text and the backend
 * state, so a tap must reach the server and redraw its row. setUp signs in as the first seeded
 * member and keeps two other seeded members, cat and chef, as the other side of each follow. The
 * last two tests drive a pull-down refresh and a pull-up page load through SmartRefreshLayout.
 */
package com.lordelia.tlhongdou.ui.fan;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.TestApp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My fans, the members I follow and my friends (mutual follows). */
@RunWith(RobolectricTestRunner.class)
public class FanListsTest {

    /**
     * In-process server from TestApp.server(); its state is read and edited directly, so follow
     * edges can be set without going through the UI.
     */
    private Backend backend;
    /**
     * me is the signed-in member; cat and chef are seeded members looked up by phone, whose fixed
     * nicknames the row assertions rely on.
     */
    private Member me, cat, chef;

    @Before
    public void setUp() throws Exception {
        // The server is fetched before loginAs, so the login and every later request go to this
        // backend's state.
        backend = TestApp.server();
        me = TestApp.loginAs(TestApp.seeded("13800000001"));
        cat = TestApp.seeded("13800000002");
        chef = TestApp.seeded("13800000003");
    }

    /**
     * Runs the activity through setup() (create, start, resume), then settles so the list's first
     * load has answered before the recycler is returned; without settle the adapter could still be
     * empty.
     */
    private static <T extends Activity> RecyclerView open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        TestApp.settle();
        return activity.findViewById(R.id.recycler);
    }

    /**
     * Reads the text of a TextView inside a row; the cast fails if the id names a view that is not
     * a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Job 4: who follows me, with a follow-back button that follows them through SetAttent; the tapped row changes. */
    @Test
    public void fansAreListedAndFollowedBack() {
        backend.state.toggleFollow(cat, me);
        backend.state.toggleFollow(chef, me);
        RecyclerView recycler = open(FansActivity.class);
        // Only the two fans are listed, and row 0 is cat, as the next assertion checks.
        assertEquals(2, recycler.getAdapter().getItemCount());
        View row = recycler.getChildAt(0);
        assertEquals("旅行的猫", text(row, R.id.tv_user));
        assertEquals("关注", text(row, R.id.tv_is_focus));

        // The follow-back tap goes to the server; settle waits for its answer before the backend
        // state, the labels and the toast are checked.
        row.findViewById(R.id.tv_is_focus).performClick();
        TestApp.settle();
        assertTrue(backend.state.follows(me, cat));
        // Only the tapped fan is followed; chef's row keeps its follow label.
        assertFalse(backend.state.follows(me, chef));
        assertEquals("已关注", text(recycler.getChildAt(0), R.id.tv_is_focus));
        assertEquals("关注", text(recycler.getChildAt(1), R.id.tv_is_focus));
        assertEquals("关注成功", TestApp.lastToast());
    }

    /** Job 5: whom I follow, one-way or mutual; unfollowing removes the row. */
    @Test
    public void followsAreListedAndUnfollowRemovesTheRow() {
        backend.state.toggleFollow(me, cat);
        backend.state.toggleFollow(me, chef);
        backend.state.toggleFollow(chef, me);
        RecyclerView recycler = open(FocusListActivity.class);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("旅行的猫", text(recycler.getChildAt(0), R.id.tv_user));
        assertEquals("已关注", text(recycler.getChildAt(0), R.id.tv_is_focus));
        assertEquals("互相关注", text(recycler.getChildAt(1), R.id.tv_is_focus));

        // Row 0's label changes at once, before settle, while the row itself only goes away once
        // the server's answer has been handled.
        recycler.getChildAt(0).findViewById(R.id.tv_is_focus).performClick();
        assertEquals("取消关注", text(recycler.getChildAt(0), R.id.tv_is_focus));
        assertEquals("互相关注", text(recycler.getChildAt(1), R.id.tv_is_focus));
        TestApp.settle();
        assertFalse(backend.state.follows(me, cat));
        // After the answer the unfollowed row is removed, leaving chef's row alone.
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("取消关注成功", TestApp.lastToast());
    }

    /** Job 6: friends are the mutual follows only; the button unfollows. */
    @Test
    public void friendsAreTheMutualFollows() {
        // Only cat is a mutual follow; chef is followed one-way and so must not appear among
        // friends.
        backend.state.toggleFollow(me, cat);
        backend.state.toggleFollow(cat, me);
        backend.state.toggleFollow(me, chef);
        RecyclerView recycler = open(FriendListActivity.class);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("旅行的猫", text(recycler.getChildAt(0), R.id.tv_user));
        assertEquals("相互关注", text(recycler.getChildAt(0), R.id.tv_is_focus));

        // Unlike on the follows list, the friends row stays after unfollowing and its label turns
        // back to the plain follow label.
        recycler.getChildAt(0).findViewById(R.id.tv_is_focus).performClick();
        TestApp.settle();
        assertFalse(backend.state.follows(me, cat));
        assertEquals("关注", text(recycler.getChildAt(0), R.id.tv_is_focus));
        assertEquals("取消关注成功", TestApp.lastToast());
    }

    /** A mutual follow made while my follows and my friends are open shows in both after a pull; a tap opens that member. */
    @Test
    public void aPullShowsANewFollowAndATapOpensIt() {
        // cat is mutual before the screens open, so each list starts with one row.
        backend.state.toggleFollow(me, cat);
        backend.state.toggleFollow(cat, me);
        // Both screens finish their first load before chef becomes mutual, so only a refresh can
        // bring chef into them.
        List<Activity> screens = Arrays.asList(Robolectric.buildActivity(FocusListActivity.class).setup().get(),
                Robolectric.buildActivity(FriendListActivity.class).setup().get());
        TestApp.settle();
        backend.state.toggleFollow(me, chef);
        backend.state.toggleFollow(chef, me);
        for (Activity screen : screens) {
            ((SmartRefreshLayout) screen.findViewById(R.id.smart_refresh)).autoRefresh();
            TestApp.settle();
            RecyclerView recycler = screen.findViewById(R.id.recycler);
            assertEquals(2, recycler.getAdapter().getItemCount());
            // chef comes second, after cat.
            View row = recycler.getChildAt(1);
            assertEquals("美食阿明", text(row, R.id.tv_user));
            // Tapping the avatar starts a profile screen whose intent carries a bundle extra named
            // bundle holding the member's niname.
            row.findViewById(R.id.circle_head).performClick();
            Bundle profile = shadowOf(screen).getNextStartedActivity().getBundleExtra("bundle");
            assertEquals("美食阿明", profile.getString("niname"));
        }
    }

    /** 21 mutual follows: a pull-up at the end of my follows and my friends shows the 21st; its row opens and unfollows it. */
    @Test
    public void aPullUpShowsTheNextPageAndItsRowsAct() {
        // 21 is one more than the first page of 20 asserted below, so the last member arrives only
        // with the second page.
        Member last = null;
        for (int i = 1; i <= 21; i++) {
            last = new Member();
            // Appending 11 to 31 gives each new member its own phone.
            last.tel = "139000000" + (10 + i);
            backend.state.add(last);
            // Both directions are set so each new member shows in follows and in friends.
            backend.state.toggleFollow(me, last);
            backend.state.toggleFollow(last, me);
        }
        for (Class<? extends Activity> type : Arrays.asList(FocusListActivity.class, FriendListActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            TestApp.settle();
            RecyclerView recycler = screen.findViewById(R.id.recycler);
            assertEquals(20, recycler.getAdapter().getItemCount());
            // Scrolling to row 19 and laying the list out puts its end on screen, so the drag that
            // follows is taken as a pull up that loads more.
            recycler.scrollToPosition(19);
            layout(recycler);
            View refresh = screen.findViewById(R.id.smart_refresh);
            long t = SystemClock.uptimeMillis();
            // A drag from y 600 up to y 100 over 100 ms, with down, move and up events sharing one
            // down time, forms a single upward pull on the refresh layout.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
            TestApp.settle();
            assertEquals(21, recycler.getAdapter().getItemCount());

            recycler.scrollToPosition(20);
            layout(recycler);
            // After scrolling, child indexes no longer match adapter positions, so row 20 is found
            // through its view holder, which exists only after the layout above.
            View row = recycler.findViewHolderForAdapterPosition(20).itemView;
            assertEquals(last.niName, text(row, R.id.tv_user));
            row.findViewById(R.id.circle_head).performClick();
            assertEquals(last.niName, shadowOf(screen).getNextStartedActivity().getBundleExtra("bundle").getString("niname"));
            row.findViewById(R.id.tv_is_focus).performClick();
            TestApp.settle();
            // A row from the second page unfollows just like a first-page row.
            assertFalse(backend.state.follows(me, last));
            // The follow is restored so the friends screen in the next pass still has 21 mutual
            // follows.
            backend.state.toggleFollow(me, last);
        }
    }

    /**
     * Measures and lays the list out at exactly 1080 x 1920 so the scroll takes effect and view
     * holders exist for the rows scrolled to.
     */
    private static void layout(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
    }
}
