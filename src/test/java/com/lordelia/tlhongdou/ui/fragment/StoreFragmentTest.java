/*
 * Robolectric tests of the message centre shown as MainActivity's rb_store tab. storeTab opens
 * that tab through TestApp.tab and keeps the activity in main, so next() can read which screen
 * each tap started. The tests lay the list out at 1080 x 1920 so its rows exist, compare the row
 * titles with the backend's notices and check the oid extra each row passes to
 * MessageDetailActivity. A pull-down shows a notice added while the tab is open, and a pull-up
 * after a failed first answer shows the no-more-data toast.
 */
package com.lordelia.tlhongdou.ui.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.activity.MainActivity;
import com.lordelia.tlhongdou.ui.fan.FansActivity;
import com.lordelia.tlhongdou.ui.userinfo.CommentActivity;
import com.lordelia.tlhongdou.ui.userinfo.CommentZanActivity;
import com.lordelia.tlhongdou.ui.userinfo.MessageDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre as MainActivity's tab 1 (rb_store): its notices and its header buttons. */
@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {

    /**
     * Backend whose notices list the tests edit directly.
     */
    private Backend backend;
    /**
     * Set by storeTab; next() reads it, so storeTab must run first.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        // Logged in before any tab opens, so the tab's first load is made as this member.
        TestApp.loginAs(TestApp.seeded("13800000001"));
    }

    /** MainActivity once the feed is in, switched to the message centre; the tab's own view. */
    private View storeTab() {
        StoreFragment store = TestApp.tab(R.id.rb_store, StoreFragment.class);
        main = (MainActivity) store.getActivity();
        // The store fragment must be the one the pager marks as visible.
        assertTrue(store.getUserVisibleHint());
        return store.getView();
    }

    private String next() {
        // Fails with NullPointerException when the last action started nothing.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** Job 1: the tab lists the 公告 notices; a tap opens MessageDetailActivity with that notice. */
    @Test
    public void listsNoticesAndATapOpensTheDetail() {
        RecyclerView recycler = storeTab().findViewById(R.id.recycler);
        // Without measure and layout the recycler has no child rows to read.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // The two seeded 公告 notices are listed with N2 first and N1 second, as the expected pairs
        // below give them.
        assertEquals(2, recycler.getChildCount());
        String[][] notices = {{"N2", "卷轴兑换规则调整"}, {"N1", "微豆上线公告"}};
        for (int i = 0; i < notices.length; i++) {
            View row = recycler.getChildAt(i);
            assertEquals(notices[i][1], ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString());
            // Each click starts one intent, which is read at once, so every pass of the loop
            // checks only its own row.
            row.findViewById(R.id.relative_layout).performClick();
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(notices[i][0], detail.getStringExtra("oid"));
        }
    }

    /** A notice published while the tab is open shows first after a pull down, and a tap opens it. */
    @Test
    public void pullShowsANewNoticeAndATapOpensIt() {
        View tab = storeTab();
        // Given type 公告 so it belongs in this list; the test expects it in the first row after the
        // refresh.
        State.Notice notice = new State.Notice();
        notice.oid = "N3";
        notice.type = "公告";
        notice.title = "新春活动";
        notice.createTime = "2020-05-01 09:00:00";
        backend.state.notices.add(notice);
        ((SmartRefreshLayout) tab.findViewById(R.id.smart_refresh)).autoRefresh();
        TestApp.settle();

        RecyclerView recycler = tab.findViewById(R.id.recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // Three rows now: the new notice and the two seeded ones.
        assertEquals(3, recycler.getChildCount());
        View row = recycler.getChildAt(0);
        assertEquals("新春活动", ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString());
        row.findViewById(R.id.relative_layout).performClick();
        assertEquals("N3", shadowOf(main).getNextStartedActivity().getStringExtra("oid"));
    }

    /** After the first answer failed (the server broke on a notice without a type), a pull up finds no more data. */
    @Test
    public void aPullUpAfterAFailedAnswerFindsNoMoreData() {
        // Added before the tab opens, so the tab's first load meets this notice, which has no type
        // set.
        backend.state.notices.add(new State.Notice());
        View refresh = storeTab().findViewById(R.id.smart_refresh);
        long t = SystemClock.uptimeMillis();
        // A drag from y 600 up to y 100 over 100 ms is a pull up; the toast is checked with no
        // settle, so it must appear while the gesture is handled.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 100, 0));
        assertEquals("没有更多数据~", TestApp.lastToast());
    }

    /** Job 8: the header buttons open the likes, the comments and the fans. */
    @Test
    public void headerButtonsOpenLikesCommentsAndFans() {
        View tab = storeTab();
        // Each header button starts its screen at once; settle runs pending work before the next
        // tap.
        tab.findViewById(R.id.tv_zan).performClick();
        assertEquals(CommentZanActivity.class.getName(), next());
        TestApp.settle();
        tab.findViewById(R.id.tv_comment).performClick();
        assertEquals(CommentActivity.class.getName(), next());
        TestApp.settle();
        tab.findViewById(R.id.tv_fannum).performClick();
        assertEquals(FansActivity.class.getName(), next());
    }
}
