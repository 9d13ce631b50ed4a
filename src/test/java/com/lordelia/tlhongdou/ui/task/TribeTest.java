/*
 * Robolectric tests of the tribe screen, TribeActivity: its team figures, the referrer header, and
 * the verified and unverified member lists, where each row can dial the member. Each test seeds
 * members into the backend obtained in setUp, signs one in, builds the activity and settles. The
 * helpers read a TextView's text, take the single row of the first fragment of a given type, and
 * read the dial intent the last tap started. The tests cover the first load, a pull down that
 * shows members added afterwards, and a call placed after a pull up has appended a second page.
 */
package com.lordelia.tlhongdou.ui.task;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.task.activity.TribeActivity;
import com.lordelia.tlhongdou.ui.task.fragment.AuthenticationFragment;
import com.lordelia.tlhongdou.ui.task.fragment.AuthenticationNoFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import backend.Member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TribeTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
    }

    private static String text(TribeActivity tribe, int id) {
        return ((TextView) tribe.findViewById(id)).getText().toString();
    }

    /**
     * Returns the only row of the first fragment that is an instance of type, asserting there is
     * exactly one. If no such fragment exists, it throws an AssertionError naming the class.
     */
    private static View firstRow(TribeActivity tribe, Class<? extends Fragment> type) {
        for (Fragment fragment : tribe.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                List<View> rows = Screens.rows((RecyclerView) fragment.getView().findViewById(R.id.recycler));
                assertEquals(1, rows.size());
                return rows.get(0);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String dialled() {
        // getNextStartedActivity dequeues one intent, so each call consumes one dial. It must be
        // ACTION_DIAL, and its data is returned as the tel: URI string.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        return intent.getData().toString();
    }

    @Test
    public void showsTheTeamFiguresTheReferrerAndBothMemberLists() {
        // The seeded member gets a new referrer whose phone becomes the masked tv_king.
        Member me = TestApp.seeded("13800000001");
        Member referrer = new Member();
        referrer.tel = "13912345678";
        me.recommender = backend.state.add(referrer).oid;
        // Invests of S2 by 0002 and S1 by 0003 drive the figures: hero 100 and alliance 10 add up
        // to the tribe figure of 110, and tv_next counts these two members.
        Screens.invest(backend, TestApp.seeded("13800000002"), "S2", 1);
        Screens.invest(backend, TestApp.seeded("13800000003"), "S1", 1);
        TestApp.loginAs(me);

        TribeActivity tribe = Robolectric.buildActivity(TribeActivity.class).setup().get();
        TestApp.settle();
        assertEquals("我的部落", text(tribe, R.id.tv_title_include));
        assertEquals("110", text(tribe, R.id.tv_tribe_liveness));
        assertEquals("10", text(tribe, R.id.tv_alliance_liveness));
        assertEquals("100", text(tribe, R.id.tv_hero_liveness));
        assertEquals("2", text(tribe, R.id.tv_next));
        // The referrer's phone 13912345678 shows masked as 139****5678.
        assertEquals("139****5678", text(tribe, R.id.tv_king));

        XTabLayout tabs = tribe.findViewById(R.id.xtabs);
        assertEquals("已认证", tabs.getTabAt(0).getText().toString());
        assertEquals("未认证", tabs.getTabAt(1).getText().toString());
        // 0002 is the verified member, and its activate count of 100 matches its S2 invest.
        View verified = firstRow(tribe, AuthenticationFragment.class);
        assertEquals("旅行的猫", Screens.text(verified, R.id.tv_user_name));
        assertEquals("2020-03-05 09:30:00", Screens.text(verified, R.id.tv_date));
        assertEquals("100", Screens.text(verified, R.id.tv_activate_num));
        assertEquals("0", Screens.text(verified, R.id.tv_tribe_activate_num));
        assertEquals("0", Screens.text(verified, R.id.tv_valid_num));
        verified.findViewById(R.id.iv_call).performClick();
        assertEquals("tel:13800000002", dialled());

        // Selecting the second tab and settling lets its list load before firstRow reads it.
        tabs.getTabAt(1).select();
        TestApp.settle();
        View unverified = firstRow(tribe, AuthenticationNoFragment.class);
        assertEquals("美食阿明", Screens.text(unverified, R.id.tv_name));
        assertEquals("2020-03-08 18:20:00", Screens.text(unverified, R.id.tv_data));
        unverified.findViewById(R.id.iv_call).performClick();
        assertEquals("tel:13800000003", dialled());
    }

    @Test
    public void aPullShowsTheMembersWhoJoinedSinceAndACallDialsTheRowShown() {
        Member me = TestApp.loginAs(TestApp.seeded("13800000001"));
        TribeActivity tribe = Robolectric.buildActivity(TribeActivity.class).setup().get();
        TestApp.settle();
        // Both join after the screen has loaded, so only a refresh can show them. A tel ending in
        // 1 makes the first verified (isRz) and the second not, so each list gains one row.
        for (String tel : new String[]{"13900000001", "13900000002"}) {
            Member joined = new Member();
            joined.tel = tel;
            joined.isRz = tel.endsWith("1");
            joined.recommender = me.oid;
            backend.state.add(joined);
        }
        XTabLayout tabs = tribe.findViewById(R.id.xtabs);
        for (Fragment list : tribe.getSupportFragmentManager().getFragments()) {
            boolean verified = list instanceof AuthenticationFragment;
            // Each list's own tab is selected before autoRefresh, so the refresh runs on the
            // visible list.
            tabs.getTabAt(verified ? 0 : 1).select();
            ((SmartRefreshLayout) list.getView().findViewById(R.id.smart_refresh)).autoRefresh();
            TestApp.settle();
            List<View> rows = Screens.rows((RecyclerView) list.getView().findViewById(R.id.recycler));
            // Two rows: the seeded member plus the one who joined, who must now come first.
            assertEquals(2, rows.size());
            String tel = verified ? "13900000001" : "13900000002";
            assertEquals(tel, Screens.text(rows.get(0), verified ? R.id.tv_user_name : R.id.tv_name));
            // Tapping must dial the row now shown, so the refreshed data and the call target stay
            // in step.
            rows.get(0).findViewById(R.id.iv_call).performClick();
            assertEquals("tel:" + tel, dialled());
        }
    }

    /** After a pull up has added the second page, a call still dials the row tapped. */
    @Test
    public void aCallAfterTheSecondPageDialsTheRowTapped() {
        Member me = TestApp.loginAs(TestApp.seeded("13800000001"));
        // Joiners 10 to 34 are 25 verified members; with the seeded verified member that makes 26,
        // so page one holds 20 and page two holds 6.
        for (int i = 10; i < 35; i++) {
            Member joined = new Member();
            joined.tel = "139000000" + i;
            joined.isRz = true;
            joined.recommender = me.oid;
            backend.state.add(joined);
        }
        TribeActivity tribe = Robolectric.buildActivity(TribeActivity.class).setup().get();
        TestApp.settle();
        // Index 0 is taken as the verified list, following the fragment manager's order.
        Fragment verified = tribe.getSupportFragmentManager().getFragments().get(0);
        RecyclerView recycler = verified.getView().findViewById(R.id.recycler);
        recycler.scrollToPosition(19);
        Screens.rows(recycler);
        Screens.pullUp(verified.getView().findViewById(R.id.smart_refresh));
        TestApp.settle();
        assertEquals(26, recycler.getAdapter().getItemCount());
        // Back at row 0 after the append, the dialled number must equal the phone shown in that
        // row's tv_user_name.
        recycler.scrollToPosition(0);
        View row = Screens.rows(recycler).get(0);
        row.findViewById(R.id.iv_call).performClick();
        assertEquals("tel:" + Screens.text(row, R.id.tv_user_name), dialled());
    }
}
