/*
 * Exercises SearchActivity while signed in as a seeded member. A keyword search fills a
 * RecyclerView of users, and a row's follow button and avatar act on that user. A pull-up loads
 * the next page, and no match swaps the list for an empty image. Searches and follow taps go
 * through VideoScreens.tap with the backend, and rows are fetched through VideoScreens.row.
 */
package com.lordelia.tlhongdou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.userinfo.OtherUserInfoActivity;
import com.lordelia.tlhongdou.ui.video.VideoScreens;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private Backend backend;
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        TestApp.loginAs(TestApp.seeded("13800000002"));
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /**
     * Sets the keyword, then taps tv_menu_include to run the search; the same list view is
     * returned for every search.
     */
    private RecyclerView search(String keyword) {
        ((EditText) activity.findViewById(R.id.et_search_content)).setText(keyword);
        VideoScreens.tap(backend, activity.findViewById(R.id.tv_menu_include));
        return activity.findViewById(R.id.recycler);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void searchTwiceFollowAResultAndOpenItsProfile() {
        RecyclerView list = search("旅行");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("旅行的猫", text(VideoScreens.row(list, 0), R.id.tv_user_name));

        list = search("美食");
        assertEquals(1, list.getAdapter().getItemCount());
        View row = VideoScreens.row(list, 0);
        assertEquals("美食阿明", text(row, R.id.tv_user_name));

        // The follow must reach the server's state, raise a toast and relabel the same row.
        VideoScreens.tap(backend, row.findViewById(R.id.tv_is_focus));
        Member me = TestApp.seeded("13800000002");
        assertTrue(backend.state.follows(me, TestApp.seeded("13800000003")));
        assertEquals("关注成功", TestApp.lastToast());
        assertEquals("已关注", text(VideoScreens.row(list, 0), R.id.tv_is_focus));

        VideoScreens.row(list, 0).findViewById(R.id.circle_head).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherUserInfoActivity.class.getName(), started.getComponent().getClassName());
        Bundle bundle = started.getBundleExtra("bundle");
        // The profile screen gets the searched user's uid, oid and name in a bundle named
        // "bundle", plus status "1".
        assertEquals(10003, bundle.getInt("uid"));
        assertEquals("M10003", bundle.getString("oid"));
        assertEquals("美食阿明", bundle.getString("niname"));
        assertEquals("1", bundle.getString("status"));
    }

    /** A pull-up at the end of the list adds the next page of matches, once each. */
    @Test
    public void pullingUpAddsTheNextPage() {
        // Adds 21 members whose names contain the keyword, each with a distinct phone made from
        // the prefix plus 10 + i (i = 1 ends in 11, i = 21 ends in 31). With the one seeded match,
        // that makes 22 hits: a first page of 20 and a second page of 2.
        for (int i = 1; i <= 21; i++) {
            Member member = new Member();
            member.tel = "139000010" + (10 + i);
            member.niName = "旅行者" + i;
            backend.state.add(member);
        }
        RecyclerView list = search("旅行");
        assertEquals(20, list.getAdapter().getItemCount());

        list.scrollToPosition(19);
        // Fetching row 19 lays out the last loaded row, so the list is at its end when the pull-up
        // starts.
        VideoScreens.row(list, 19);
        View refresh = activity.findViewById(R.id.smart_refresh);
        long t = SystemClock.uptimeMillis();
        // A down at y 300 followed by a move to y -100 drags 400 px upward over the refresh
        // layout; the release below triggers the load.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, -100, 0));
        // The handled count is read before the release, so waiting for it to grow sees the page
        // request that the release caused.
        int before = backend.handled();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, -100, 0));
        TestApp.waitUntil(() -> backend.handled() > before);
        TestApp.settle();
        // A count of 22, not more, shows the second page was added exactly once.
        assertEquals(22, list.getAdapter().getItemCount());
        list.scrollToPosition(21);
        assertEquals("旅行者21", text(VideoScreens.row(list, 21), R.id.tv_user_name));
    }

    @Test
    public void noMatchShowsTheEmptyImage() {
        search("没有这个人");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.smart_refresh).getVisibility());
    }
}
