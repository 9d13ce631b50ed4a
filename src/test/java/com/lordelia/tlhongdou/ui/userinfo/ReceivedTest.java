/*
 * Checks the two screens that list what others did to the logged-in member's videos: the comments
 * and the likes. Each test writes straight into the Backend's state, builds the activity with
 * Robolectric, settles, and then reads the RecyclerView rows and the Intent that an avatar click
 * starts. setUp creates the server before logging in, and every test relies on that member owning
 * the videos it changes. The paging test runs one helper on both screens, because they share the
 * recycler and refresh layout ids.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.TestApp;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Comments and likes others gave my videos (CommentActivity, CommentZanActivity). */
@RunWith(RobolectricTestRunner.class)
public class ReceivedTest {

    /**
     * Backend whose state each test edits before the screen loads it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        // Logs in as the seeded member whose videos get the comments and likes added below.
        TestApp.loginAs(TestApp.seeded("13800000001"));
    }

    /**
     * Returns the text of the TextView with the given id inside one list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Job 2: a comment on my video shows the commenter and the text; the avatar opens the commenter's profile. */
    @Test
    public void commentsOnMyVideosOpenTheCommenter() {
        State.Comment comment = new State.Comment();
        comment.uid = 10002;
        comment.content = "拍得真好";
        comment.datetime = "2020-05-01 10:00:00";
        // The comment is added before the activity is built, so the screen's first load already
        // returns it.
        backend.state.video(1).comments.add(comment);

        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class).setup().get();
        TestApp.settle();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(1, recycler.getAdapter().getItemCount());
        View row = recycler.getChildAt(0);
        // The row shows the nickname looked up from uid 10002, not the uid itself.
        assertEquals("旅行的猫", text(row, R.id.tv_username));
        assertEquals("拍得真好", text(row, R.id.tv_comment));
        assertEquals("2020-05-01 10:00:00", text(row, R.id.tv_time));

        row.findViewById(R.id.civ_head).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherUserInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The comment screen puts the profile in a Bundle under the "bundle" extra, with the uid
        // as the string "id"; status is "0" because no follow was made here.
        Bundle bundle = intent.getBundleExtra("bundle");
        assertEquals("旅行的猫", bundle.getString("niname"));
        assertEquals("10002", bundle.getString("id"));
        assertEquals("M10002", bundle.getString("oid"));
        assertEquals("0", bundle.getString("status"));
    }

    /** Job 3: a like on my video shows who liked it; the avatar opens the liker's profile. */
    @Test
    public void likesOnMyVideosOpenTheLiker() {
        backend.state.video(4).likes.put(10003, "2020-05-02 08:00:00");
        // Following the liker first makes the profile bundle carry status "1" and fanNum "1",
        // where the comment test had status "0".
        backend.state.toggleFollow(TestApp.seeded("13800000001"), TestApp.seeded("13800000003"));

        CommentZanActivity activity = Robolectric.buildActivity(CommentZanActivity.class).setup().get();
        TestApp.settle();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(1, recycler.getAdapter().getItemCount());
        View row = recycler.getChildAt(0);
        assertEquals("美食阿明", text(row, R.id.tv_username));
        assertEquals("2020-05-02 08:00:00", text(row, R.id.tv_time));

        row.findViewById(R.id.civ_head).performClick();
        Bundle bundle = shadowOf(activity).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals("美食阿明", bundle.getString("niname"));
        // The like screen passes the uid as an int under "uid", while the comment screen passes it
        // as a string under "id".
        assertEquals(10003, bundle.getInt("uid"));
        assertEquals("1", bundle.getString("status"));
        assertEquals("1", bundle.getString("fanNum"));
    }

    /** A pull up at the foot of the comments, and of the likes, adds the next page below the rows in view. */
    @Test
    public void aPullUpAddsTheNextPageWhereTheListStands() {
        for (int i = 0; i < 25; i++) {
            Member fan = new Member();
            // Phone numbers 13900001000 to 13900001024 keep the 25 new members apart; fan.uid is
            // read only after add has assigned it.
            fan.tel = "1390000" + (1000 + i);
            backend.state.add(fan);
            State.Comment comment = new State.Comment();
            comment.uid = fan.uid;
            comment.content = "评论 " + i;
            // Seconds 10 to 34 give each comment and each like its own time.
            comment.datetime = "2020-05-01 10:00:" + (10 + i);
            backend.state.video(1).comments.add(comment);
            backend.state.video(1).likes.put(fan.uid, comment.datetime);
        }
        pageOn(Robolectric.buildActivity(CommentActivity.class).setup().get());
        pageOn(Robolectric.buildActivity(CommentZanActivity.class).setup().get());
    }

    /**
     * The first page holds 20 of the 25 entries. After a scroll to the last row and a pull of -400
     * through MessageRulesTest.pull, the count must reach 25 (20 + 5) and the first visible row
     * must stay above 0, so the list has not jumped back to the top.
     */
    private static void pageOn(Activity activity) {
        TestApp.settle();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(20, recycler.getAdapter().getItemCount());
        recycler.scrollToPosition(19);
        TestApp.settle();
        MessageRulesTest.pull(activity.findViewById(R.id.smart_refresh), -400);
        assertEquals(25, recycler.getAdapter().getItemCount());
        assertTrue(((LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }
}
