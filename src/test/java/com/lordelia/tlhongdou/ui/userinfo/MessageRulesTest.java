package com.lordelia.tlhongdou.ui.userinfo;

import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fan.FansActivity;
import com.lordelia.tlhongdou.ui.userinfo.bean.NoticeListBean;
import com.lordelia.tlhongdou.ui.userinfo.model.impl.NoticeImpl;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Member;
import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Paging, empty lists and refusals the message screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

    private Backend backend;
    private Member me;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        me = TestApp.loginAs(TestApp.seeded("13800000001"));
    }

    /** A drag of dy pixels on the view, as a finger pulls it (negative: up), and the answers it brings. */
    static void pull(View view, float dy) {
        drag(view, dy);
        TestApp.settle();
    }

    /**
     * One down, one move by dy and one up at x 100, 10 ms apart, starting at y 300; dy -400 ends
     * at y -100. Unlike pull, nothing is waited for.
     */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    /** A pull-up loads the next page while TotalPageCount allows, then says there is no more. */
    @Test
    public void noticesPageUntilTheLastPage() {
        // 20 added notices and the 2 seeded make 22, so page 2 holds 2. Their createTime seconds
        // run 10 to 29.
        for (int i = 0; i < 20; i++) {
            State.Notice notice = new State.Notice();
            notice.oid = "T" + i;
            notice.type = "公告";
            notice.title = "公告 " + i;
            notice.createTime = "2019-01-01 00:00:" + (10 + i);
            backend.state.notices.add(notice);
        }
        UserMessageActivity activity = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        TestApp.settle();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(20, recycler.getAdapter().getItemCount());

        recycler.scrollToPosition(19);
        TestApp.settle();
        pull(activity.findViewById(R.id.smart_refresh), -400);
        assertEquals(22, recycler.getAdapter().getItemCount());
        // A pull up that loaded more shows no toast.
        assertNull(TestApp.lastToast());

        recycler.scrollToPosition(21);
        TestApp.settle();
        pull(activity.findViewById(R.id.smart_refresh), -400);
        // After 22 the next pull up finds no page.
        assertEquals("没有更多数据~", TestApp.lastToast());
    }

    /** A pull up before the first page has come in asks for no further page; the first page then shows. */
    @Test
    public void aPullUpBeforeTheFirstPageIsHarmless() {
        UserMessageActivity activity;
        // The drag lands before the first page can arrive; afterwards exactly the 2 seeded notices
        // show, with no extra page.
        synchronized (backend.state) { // the server answers nothing while this is held
            activity = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
            drag(activity.findViewById(R.id.smart_refresh), -400);
        }
        TestApp.settle();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    /** A page of notices, entries and all, travels in an Intent. */
    @Test
    public void aNoticePageTravelsInAnIntent() {
        UserMessageActivity activity = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        NoticeListBean[] page = new NoticeListBean[1];
        // Page 1 of 20 公告 notices. The answer comes off the test thread, so it is kept in an array
        // and waited for.
        new NoticeImpl().handlerNoticeList(activity, 20, 1, "公告", response -> page[0] = response.getData());
        TestApp.waitUntil(() -> page[0] != null);
        Parcel parcel = Parcel.obtain();
        // Written to a parcel and read back from position 0, so the page and its list entries must
        // survive as a Serializable extra.
        new Intent().putExtra("page", page[0]).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        NoticeListBean back = (NoticeListBean) Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("page");
        assertEquals("N2", back.getList().get(0).getOID());
    }

    /** No notices and no fans: the list gives way to the empty text. */
    @Test
    public void emptyListsShowTheEmptyView() {
        // Only 公告 notices are removed; any notice of another type must still leave this list
        // empty.
        backend.state.notices.removeIf(notice -> notice.type.equals("公告"));
        UserMessageActivity messages = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        FansActivity fans = Robolectric.buildActivity(FansActivity.class).setup().get();
        TestApp.settle();
        assertEquals(View.VISIBLE, messages.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, messages.findViewById(R.id.smart_refresh).getVisibility());
        assertEquals(View.VISIBLE, fans.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, fans.findViewById(R.id.smart_refresh).getVisibility());
    }

    /** Following yourself is stopped before any request. */
    @Test
    public void followingYourselfIsRefused() {
        OtherUserInfoActivity activity = Robolectric.buildActivity(OtherUserInfoActivity.class,
                OtherUserInfoTest.profileOf(me, "0")).setup().get();
        TestApp.settle();
        activity.findViewById(R.id.tv_is_focus).performClick();
        TestApp.settle();
        assertEquals("不能关注自己~", TestApp.lastToast());
        // No follow record is made.
        assertFalse(backend.state.follows(me, me));
    }

    /** Without a session the server refuses and the screen shows why. */
    @Test
    public void commentsNeedASession() {
        // With an empty token the server refuses and its message is shown as a toast.
        Constants.TOKEN = "";
        Robolectric.buildActivity(CommentActivity.class).setup();
        TestApp.settle();
        assertEquals("登录已失效，请重新登录", TestApp.lastToast());
    }
}
