/*
 * Checks the 进行中 and 已完成 lists of the task tab. Each list shows only the logged-in member's
 * invests, split by whether they are still running, with dates, cycle and output share on each
 * row. Invests are written into the backend through Screens.invest with a purchase time some days
 * back, and the lists are reached through Screens.taskTab, which selects a tab by its title. Two
 * tests select tab 0 and then tab 1 to reopen 已完成 and check that it reloads from its first page.
 */
package com.lordelia.tlhongdou.ui.task;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.task.fragment.EndFragment;
import com.lordelia.tlhongdou.ui.task.fragment.IngFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;
import backend.Member;
import backend.Tasks;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TaskListsTest {

    private Backend backend;
    private Member me;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        me = TestApp.loginAs(TestApp.seeded("13800000001"));
    }

    @Test
    public void inProgressAndEndedListsShowTheCallersInvests() {
        // The invest bought six days ago is still running and the forty-day one is over; the third
        // belongs to another member and must show in neither list.
        Tasks.Invest running = Screens.invest(backend, me, "S2", 6);
        Screens.invest(backend, me, "S3", 40);
        Screens.invest(backend, TestApp.seeded("13800000002"), "S1", 1);

        IngFragment ing = Screens.taskTab("进行中", IngFragment.class);
        List<View> rows = Screens.rows((RecyclerView) ing.getView().findViewById(R.id.recycler));
        assertEquals(1, rows.size());
        View row = rows.get(0);
        assertEquals("二星卷轴", Screens.text(row, R.id.tv_scroll_name));
        assertEquals("活跃度10.0", Screens.text(row, R.id.tv_liveness));
        assertEquals("领取时间：" + running.investTime, Screens.text(row, R.id.tv_get_date));
        assertEquals("到期时间：" + running.refundTime(), Screens.text(row, R.id.tv_end_date));
        assertEquals("产出周期：30", Screens.text(row, R.id.tv_liveness_end_time));
        // Six of 30 days gives 6 / 30 = 20%, shown with two decimals and as 20 on the progress
        // bar.
        assertEquals("已产出:20.00%", Screens.text(row, R.id.tv_set_out));
        assertEquals(20, ((ProgressBar) row.findViewById(R.id.progress)).getProgress());

        EndFragment end = Screens.taskTab("已完成", EndFragment.class);
        rows = Screens.rows((RecyclerView) end.getView().findViewById(R.id.recycler));
        assertEquals(1, rows.size());
        assertEquals("三星卷轴", Screens.text(rows.get(0), R.id.tv_scroll_name));
        // An ended invest shows its full output.
        assertEquals("已产出:100.00%", Screens.text(rows.get(0), R.id.tv_set_out));
    }

    /** 已完成 shows its rows when it is opened again after an empty answer, and an invest ended since after a pull. */
    @Test
    public void endedListShowsRowsAfterAnEmptyAnswerAndANewlyEndedInvestAfterAPull() {
        EndFragment end = Screens.taskTab("已完成", EndFragment.class);
        View list = end.getView().findViewById(R.id.smart_refresh);
        // The list container is hidden while the first answer is empty.
        assertEquals(View.GONE, list.getVisibility());

        Screens.invest(backend, me, "S3", 40);
        XTabLayout tabs = end.getParentFragment().getView().findViewById(R.id.xtabs);
        // Selecting 进行中 and then 已完成 again is what makes 已完成 load anew.
        tabs.getTabAt(0).select();
        TestApp.settle();
        tabs.getTabAt(1).select();
        TestApp.settle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, end.getView().findViewById(R.id.tv_empty).getVisibility());
        RecyclerView recycler = end.getView().findViewById(R.id.recycler);
        assertEquals("三星卷轴", Screens.text(Screens.rows(recycler).get(0), R.id.tv_scroll_name));

        // This second invest bought 40 days ago has already ended, and the refresh started on the
        // list below must bring it in.
        Screens.invest(backend, me, "S2", 40);
        ((SmartRefreshLayout) list).autoRefresh();
        TestApp.settle();
        List<View> rows = Screens.rows(recycler);
        assertEquals(2, rows.size());
        // The invest recorded last comes first.
        assertEquals("二星卷轴", Screens.text(rows.get(0), R.id.tv_scroll_name));
    }

    /** 已完成 paged to its second page and opened again lists each invest once, from page 1. */
    @Test
    public void endedListOpenedAgainAfterPagingListsEachInvestOnce() {
        for (int i = 0; i < 25; i++) {
            Screens.invest(backend, me, "S3", 40);
        }
        EndFragment end = Screens.taskTab("已完成", EndFragment.class);
        RecyclerView recycler = end.getView().findViewById(R.id.recycler);
        // Brings the twentieth row, the last of the first page, into view and lays it out, so the
        // upward drag is made at the end of the list.
        recycler.scrollToPosition(19);
        Screens.rows(recycler);
        Screens.pullUp(end.getView().findViewById(R.id.smart_refresh));
        TestApp.settle();
        // The first page of 20 plus a second page of 5 gives 25.
        assertEquals(25, recycler.getAdapter().getItemCount());

        XTabLayout tabs = end.getParentFragment().getView().findViewById(R.id.xtabs);
        tabs.getTabAt(0).select();
        TestApp.settle();
        tabs.getTabAt(1).select();
        TestApp.settle();
        // The count is 20, not 45, because reopening loads page 1 again and replaces the rows
        // instead of adding to them.
        assertEquals(20, recycler.getAdapter().getItemCount());
    }
}
