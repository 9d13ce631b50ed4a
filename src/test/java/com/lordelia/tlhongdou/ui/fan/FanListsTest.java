package com.lordelia.tlhongdou.ui.fan;

import android.os.Bundle;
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

    private Backend backend;
    private Member me, cat, chef;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        me = TestApp.loginAs(TestApp.seeded("13800000001"));
        cat = TestApp.seeded("13800000002");
        chef = TestApp.seeded("13800000003");
    }

    private static <T extends Activity> RecyclerView open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        TestApp.settle();
        return activity.findViewById(R.id.recycler);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Job 4: who follows me, with a follow-back button that follows them through SetAttent; the tapped row changes. */
    @Test
    public void fansAreListedAndFollowedBack() {
        backend.state.toggleFollow(cat, me);
        backend.state.toggleFollow(chef, me);
        RecyclerView recycler = open(FansActivity.class);
        assertEquals(2, recycler.getAdapter().getItemCount());
        View row = recycler.getChildAt(0);
        assertEquals("旅行的猫", text(row, R.id.tv_user));
        assertEquals("关注", text(row, R.id.tv_is_focus));

        row.findViewById(R.id.tv_is_focus).performClick();
        TestApp.settle();
        assertTrue(backend.state.follows(me, cat));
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

        recycler.getChildAt(0).findViewById(R.id.tv_is_focus).performClick();
        TestApp.settle();
        assertFalse(backend.state.follows(me, cat));
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("取消关注成功", TestApp.lastToast());
    }

    /** Job 6: friends are the mutual follows only; the button unfollows. */
    @Test
    public void friendsAreTheMutualFollows() {
        backend.state.toggleFollow(me, cat);
        backend.state.toggleFollow(cat, me);
        backend.state.toggleFollow(me, chef);
        RecyclerView recycler = open(FriendListActivity.class);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("旅行的猫", text(recycler.getChildAt(0), R.id.tv_user));
        assertEquals("相互关注", text(recycler.getChildAt(0), R.id.tv_is_focus));

        recycler.getChildAt(0).findViewById(R.id.tv_is_focus).performClick();
        TestApp.settle();
        assertFalse(backend.state.follows(me, cat));
        assertEquals("关注", text(recycler.getChildAt(0), R.id.tv_is_focus));
        assertEquals("取消关注成功", TestApp.lastToast());
    }

    /** A mutual follow made while my follows and my friends are open shows in both after a pull; a tap opens that member. */
    @Test
    public void aPullShowsANewFollowAndATapOpensIt() {
        backend.state.toggleFollow(me, cat);
        backend.state.toggleFollow(cat, me);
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
            View row = recycler.getChildAt(1);
            assertEquals("美食阿明", text(row, R.id.tv_user));
            row.findViewById(R.id.circle_head).performClick();
            Bundle profile = shadowOf(screen).getNextStartedActivity().getBundleExtra("bundle");
            assertEquals("美食阿明", profile.getString("niname"));
        }
    }
}
