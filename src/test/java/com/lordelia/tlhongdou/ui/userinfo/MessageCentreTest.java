/*
 * Robolectric tests of the message centre. setUp signs in seeded member 13800000001 against the
 * in-process backend, and open() builds UserMessageActivity and settles so the notice list is
 * loaded. The tests check the order of the seeded notices and the detail screen's URL, that a
 * notice added later comes to the top after a pull down, and that the three header buttons start
 * their activities.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.fan.FansActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre (UserMessageActivity): notices and the header buttons. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        TestApp.loginAs(TestApp.seeded("13800000001"));
    }

    private UserMessageActivity open() {
        UserMessageActivity activity = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        TestApp.settle();
        return activity;
    }

    /** Job 1: the 公告 notices are listed newest first; a tap opens the detail, whose web view loads the notice. */
    @Test
    public void listsNoticesAndOpensTheDetail() {
        UserMessageActivity activity = open();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // The seeded backend holds two 公告 (announcement) notices; N2 is the newer and lists first.
        assertEquals(2, recycler.getAdapter().getItemCount());
        View first = recycler.getChildAt(0);
        assertEquals("卷轴兑换规则调整", ((TextView) first.findViewById(R.id.tv_item_title)).getText().toString());
        assertEquals("2020-04-10 09:00:00", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());

        first.findViewById(R.id.relative_layout).performClick();
        // The tap starts MessageDetailActivity with the notice oid as an extra, and the same
        // intent is then fed to the detail activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("N2", intent.getStringExtra("oid"));

        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        LinearLayout web = detail.findViewById(R.id.web);
        // The detail screen's WebView is the web layout's first child. Its URL carries a token
        // value in the middle, so only the fixed start and the oid/AppRq tail are checked.
        String url = shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://203.0.113.10/QT/NoticeF/GetNewsDetail?token="));
        assertTrue(url, url.endsWith("&oid=N2&AppRq=1"));
    }

    /** A notice published while the screen is open shows first after a pull down, and a tap opens it. */
    @Test
    public void pullShowsANewNoticeAndATapOpensIt() {
        UserMessageActivity activity = open();
        State.Notice notice = new State.Notice();
        notice.oid = "N3";
        notice.type = "公告";
        notice.title = "新春活动";
        notice.createTime = "2020-05-01 09:00:00";
        // N3 is added after loading, with a later createTime than the seeded notices, so only the
        // refresh can show it, and it must sort first.
        backend.state.notices.add(notice);
        ((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh)).autoRefresh();
        TestApp.settle();

        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(3, recycler.getAdapter().getItemCount());
        View first = recycler.getChildAt(0);
        assertEquals("新春活动", ((TextView) first.findViewById(R.id.tv_item_title)).getText().toString());
        first.findViewById(R.id.relative_layout).performClick();
        assertEquals("N3", shadowOf(activity).getNextStartedActivity().getStringExtra("oid"));
    }

    /** Job 8: the header buttons open the likes, the comments and the fans. */
    @Test
    public void headerButtonsOpenLikesCommentsAndFans() {
        UserMessageActivity activity = open();
        // Each click is followed by getNextStartedActivity, which dequeues one intent, so each
        // assert sees only the start caused by its own button.
        activity.findViewById(R.id.tv_zan).performClick();
        assertEquals(CommentZanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestApp.settle();
        activity.findViewById(R.id.tv_comment).performClick();
        assertEquals(CommentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestApp.settle();
        activity.findViewById(R.id.tv_fannum).performClick();
        TestApp.settle();
        assertEquals(FansActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
