/*
 * Drives the Mine tab's 红豆, 活跃度, 等级 and 星级 pages under Robolectric against an in-process backend.
 * Each test writes ledger entries or members straight into backend.state, opens the page, and
 * compares the shown text with values read back from that same state. In setUp the server is
 * started before the seeded member is logged in, and every test reads balances through that one
 * Member object. The paging and reload tests drive pulls and tab switches and call TestApp.settle
 * before asserting.
 */
package com.lordelia.tlhongdou.ui.menu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.fragment.MineTab;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Member;
import backend.Tasks;

import static org.junit.Assert.assertEquals;

/** Job 6: the Mine tab's 红豆, 活跃度, 等级 and 星级 tabs. */
@RunWith(RobolectricTestRunner.class)
public class LedgerTabsTest {

    /**
     * Each test edits this backend's state before a page is opened, so the page loads what was
     * written.
     */
    private Backend backend;
    private Member me;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        me = TestApp.loginAs(TestApp.seeded("13800000001"));
    }

    private static View show(String title) {
        return MineTab.open().page(title);
    }

    /**
     * The cast truncates toward zero to match the whole numbers the pages show: 100.9 gives "100"
     * and -0.5 gives "0".
     */
    private static String whole(double value) {
        return String.valueOf((long) value);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void hongDouShowsBalancesAndBillFlow() {
        backend.state.credit(me, "HD", 120, "签到奖励", "");
        backend.state.credit(me, "HD", -20, "兑换卷轴", "");
        // This entry goes to the locked balance only, so the 红豆 bill list below still counts just
        // the two HD entries.
        backend.state.credit(me, "SDHD", 30, "锁定", "");
        View root = show("红豆");

        assertEquals(whole(me.balance("HD")), text(root, R.id.tv_property));
        assertEquals(whole(me.balance("SDHD")), text(root, R.id.tv_lock));
        RecyclerView list = root.findViewById(R.id.recycler);
        // Two rows requires that the seeded member had no HD bills before, and that SDHD entries
        // are not listed here.
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 holds the newest bill, so the -20 entry made last must come first.
        View newest = list.getLayoutManager().findViewByPosition(0);
        assertEquals("兑换卷轴", text(newest, R.id.tv_get_type));
        assertEquals("-20", text(newest, R.id.tv_add_property));
    }

    @Test
    public void livenessShowsBalanceTeamAndBillFlow() {
        backend.state.credit(me, "HYD", 15, "观看视频", "");
        // The team figure comes from the server's own calculation, so this check does not depend
        // on how that sum is made.
        String team = whole(Tasks.teamPerformance(backend.state, me));
        View root = show("活跃度");

        // The headline joins the base and team parts with "+": a base of 15 and a team of 0 reads
        // "15+0".
        assertEquals(whole(me.balance("HYD")) + "+" + team, text(root, R.id.tv_mine_liveness));
        assertEquals(whole(me.balance("HYD")), text(root, R.id.tv_base_liveness));
        assertEquals(team, text(root, R.id.tv_addition_liveness));
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    /** A second pull while the next page is on its way loses no page of 红豆 or 活跃度. */
    @Test
    public void aQuickSecondPullLosesNoPage() {
        // Each ledger gets 45 one-unit entries, so more than one page must be loaded to show them
        // all.
        for (int i = 0; i < 45; i++) {
            backend.state.credit(me, "HD", 1, "签到奖励", "");
            backend.state.credit(me, "HYD", 1, "观看视频", "");
        }
        MineTab tab = MineTab.open();
        for (String title : new String[] {"红豆", "活跃度"}) {
            RecyclerView list = tab.page(title).findViewById(R.id.recycler);
            // There is no settle between these two pulls, so the second arrives while the first
            // page request is still unanswered; the pull after settling fetches whatever is left.
            MineTab.pullUp(list);
            MineTab.pullUp(list);
            TestApp.settle();
            MineTab.pullUp(list);
            TestApp.settle();
            // The title is the failure message, so a miss names the ledger that lost rows.
            assertEquals(title, 45, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void gradeShowsGradeAndReferrals() {
        Member referred = new Member();
        referred.tel = "13900000009";
        referred.recommender = me.oid;
        backend.state.add(referred);
        // This counts every member whose recommender is me, seeded ones included, so the
        // expectation follows whatever the seed holds.
        long referrals = backend.state.members.stream().filter(m -> me.oid.equals(m.recommender)).count();
        View root = show("等级");

        // The 等级 page reuses the tv_mine_liveness id for the grade.
        assertEquals(me.grade + "星", text(root, R.id.tv_mine_liveness));
        assertEquals(String.valueOf(referrals), text(root, R.id.tv_tui_num));
    }

    @Test
    public void starLevelShowsItsPage() {
        View root = show("星级");
        assertEquals(View.VISIBLE, root.getVisibility());
    }

    /** An empty ledger shows the empty text; coming back to 我的 after a reward shows the new balance and bill. */
    @Test
    public void emptyLedgerShowsTheEmptyTextUntilAReloadBringsABill() {
        MineTab tab = MineTab.open();
        View root = tab.page("红豆");
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_empty).getVisibility());
        // With no bills, the list container is hidden and the empty text is shown in its place.
        assertEquals(View.GONE, root.findViewById(R.id.smart_refresh).getVisibility());

        backend.state.credit(me, "HD", 1, "观看视频", "");
        // Switching to the home tab and back to 我的 is what makes the page reload, and the credit
        // above is not shown before this.
        tab.activity.findViewById(R.id.rb_home).performClick();
        TestApp.settle();
        tab.activity.findViewById(R.id.rb_mine).performClick();
        TestApp.settle();
        root = tab.page("红豆");
        assertEquals(whole(me.balance("HD")), text(root, R.id.tv_property));
        assertEquals(View.VISIBLE, root.findViewById(R.id.smart_refresh).getVisibility());
        RecyclerView list = root.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("观看视频", text(list.getLayoutManager().findViewByPosition(0), R.id.tv_get_type));
    }
}
