/*
 * Opens the activity that reports today's watching, against a backend holding one old watch and
 * three from today. It then checks the progress ring, the day's settlement text and the list of
 * watches. The watched helper writes each record straight into backend.state with a fixed 15
 * seconds and 0.5 gold, so the expected figures follow from the number of today's records.
 */
package com.lordelia.tlhongdou.ui.task;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.task.activity.CompletenessActivity;
import com.lordelia.tlhongdou.view.CircleProgress;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import android.view.View;

import backend.Backend;
import backend.Member;
import backend.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompletenessTest {

    private Backend backend;
    private Member me;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        me = TestApp.loginAs(TestApp.seeded("13800000001"));
    }

    private void watched(String time) {
        State.Watch watch = new State.Watch();
        watch.uid = me.uid;
        // Every watch has the same length and gold, which keeps the totals easy to predict.
        watch.second = 15;
        watch.gold = 0.5;
        watch.createTime = time;
        backend.state.watches.add(watch);
    }

    @Test
    public void showsTodaysProgressSettlementAndWatches() {
        // This old record must be left out of today's figures and list.
        watched("2020-01-01 08:00:00");
        for (int i = 0; i < 3; i++) {
            watched(State.now());
        }

        CompletenessActivity completeness = Robolectric.buildActivity(CompletenessActivity.class).setup().get();
        TestApp.settle();
        // Advances the main looper's clock by three seconds so that delayed work posted by the
        // activity runs before the views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        CircleProgress progress = completeness.findViewById(R.id.progress);
        // CircleProgress keeps its value in a private field, so the test reads it by reflection.
        assertEquals(60f, (float) ReflectionHelpers.getField(progress, "value"), 0.01f);
        // The 1.5 is three of today's watches at 0.5 each; the old watch adds nothing.
        assertEquals("今日结算：1.5个", ((TextView) completeness.findViewById(R.id.tv_accounts)).getText().toString());
        List<View> rows = Screens.rows((RecyclerView) completeness.findViewById(R.id.recycler));
        assertEquals(3, rows.size());
        assertEquals("15秒", Screens.text(rows.get(0), R.id.tv_time));
        // The row's date is compared with the first ten characters of State.now(), the same string
        // the watches were stamped with.
        assertEquals(State.now().substring(0, 10), Screens.text(rows.get(0), R.id.tv_date));
    }
}
