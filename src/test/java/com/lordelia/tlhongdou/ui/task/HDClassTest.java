/*
 * Opens the classroom activity and checks that it lists the two notices from the seeded backend in
 * order. It then checks that tapping a notice's title starts the message detail screen with that
 * notice's oid. setUp only starts the server and logs in, and the activity fetches its list
 * itself, so TestApp.settle runs before the rows are read.
 */
package com.lordelia.tlhongdou.ui.task;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.task.activity.HDClassActivity;
import com.lordelia.tlhongdou.ui.userinfo.MessageDetailActivity;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HDClassTest {

    @Before
    public void setUp() throws Exception {
        TestApp.server();
        TestApp.loginAs(TestApp.seeded("13800000001"));
    }

    @Test
    public void listsTheClassroomNoticesAndOpensOne() {
        HDClassActivity classroom = Robolectric.buildActivity(HDClassActivity.class).setup().get();
        TestApp.settle();
        List<View> rows = Screens.rows((RecyclerView) classroom.findViewById(R.id.recyclerView));
        assertEquals(2, rows.size());
        assertEquals("什么是活跃度", Screens.text(rows.get(0), R.id.tv_class));
        assertEquals("如何获得红豆", Screens.text(rows.get(1), R.id.tv_class));

        // The second row is tapped, so the oid check shows the extra comes from the tapped notice
        // and not from the first one.
        rows.get(1).findViewById(R.id.tv_class).performClick();
        Intent intent = shadowOf(classroom).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), intent.getComponent().getClassName());
        // "C1" is the oid the seed gives the second notice.
        assertEquals("C1", intent.getStringExtra("oid"));
    }
}
